/*
 * Fixed registry of eight rarity tiers, ordered by id from 0 to 7, with lookup by id and named
 * accessors. Also holds the colours for positive and negative text.
 */
package tga.core.tier

import net.minecraft.ChatFormatting

object Tiers {

    val POSITIVE = ChatFormatting.GREEN
    val NEGATIVE = ChatFormatting.RED

    /**
     * Each tier's id equals its index in this list, and getFromId and the accessors rely on that.
     * Inserting a tier in the middle would shift every later index.
     */
    private val tiers = arrayListOf(
        Tier("Common", ChatFormatting.WHITE, 0),
        Tier("Uncommon", ChatFormatting.DARK_GRAY, 1),
        Tier("Masterwork", ChatFormatting.DARK_GREEN, 2),
        Tier("Rare", ChatFormatting.YELLOW, 3),
        Tier("Exotic", ChatFormatting.GOLD, 4),
        Tier("Unique", ChatFormatting.AQUA, 5),
        Tier("Ascended", ChatFormatting.DARK_PURPLE, 6),
        Tier("Legendary", ChatFormatting.LIGHT_PURPLE, 7)
    )

    fun getFromId(id: Int): Tier {
        // Out-of-range ids fall back to Common. For example, getFromId(8) and getFromId(-1) both
        // return Common instead of throwing.
        if (id >= tiers.size || id < 0)
            return tiers[0]
        return tiers[id]
    }

    fun getCOMMON() = tiers[0]

    fun getUNCOMMON() = tiers[1]

    fun getMASTERWORK() = tiers[2]

    fun getRARE() = tiers[3]

    fun getEXOTIC() = tiers[4]

    fun getUNIQUE() = tiers[5]

    fun getASCENDED() = tiers[6]

    fun getLEGENDARY() = tiers[7]

    fun getLOWEST(): Tier {
        return getCOMMON()
    }

    /**
     * Returns the last entry, currently Legendary with id 7, so it follows any tier appended to
     * the list.
     */
    fun getMAX(): Tier {
        return tiers[tiers.size - 1]
    }
}
