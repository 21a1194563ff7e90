/*
 * Checks the eight tiers, ids 0 to 7 from COMMON to LEGENDARY, against getFromId, their names and
 * their colours.
 */
package tga.core.tier

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.MutableComponent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class TiersTest {
    @Test
    fun tiersAreFoundByIdAndByNameWithCommonOutOfRange() {
        val named = listOf(Tiers.getCOMMON(), Tiers.getUNCOMMON(), Tiers.getMASTERWORK(), Tiers.getRARE(),
            Tiers.getEXOTIC(), Tiers.getUNIQUE(), Tiers.getASCENDED(), Tiers.getLEGENDARY())
        assertEquals(named, (0..7).map(Tiers::getFromId))
        assertEquals((0..7).toList(), named.map { it.id })
        assertSame(Tiers.getCOMMON(), Tiers.getFromId(8))
        // Ids outside 0..7, whether above or below, fall back to COMMON instead of throwing.
        assertSame(Tiers.getCOMMON(), Tiers.getFromId(-1))
        assertSame(Tiers.getLEGENDARY(), Tiers.getMAX())
        // MAX is the top tier, LEGENDARY, and LOWEST is the bottom one, COMMON.
        assertSame(Tiers.getCOMMON(), Tiers.getLOWEST())
    }

    @Test
    fun eachTierNameIsColoured() {
        val colours = listOf(ChatFormatting.WHITE, ChatFormatting.DARK_GRAY, ChatFormatting.DARK_GREEN, ChatFormatting.YELLOW,
            ChatFormatting.GOLD, ChatFormatting.AQUA, ChatFormatting.DARK_PURPLE, ChatFormatting.LIGHT_PURPLE)
        val names = listOf("Common", "Uncommon", "Masterwork", "Rare", "Exotic", "Unique", "Ascended", "Legendary")
        val tiers = (0..7).map(Tiers::getFromId)
        assertEquals(names, tiers.map { it.coloredName.string })
        // coloredName is cast to MutableComponent to read its style. Each colour lines up with the
        // tier at the same index, from WHITE for Common to LIGHT_PURPLE for Legendary.
        assertEquals(colours, tiers.map { (it.coloredName as MutableComponent).style })
    }
}
