/*
 * Covers the ItemStack helpers: building stacks, weak equality with and without count and NBT,
 * minimum counts, lore stored as JSON in the display tag, and display names. It also covers
 * spawning stacks into a TestHost level, either exactly at a point or spread around it. Spawned
 * items are read back as ItemEntity objects from level.entities.
 */
package tga.core.util

import kotlin.math.abs
import net.minecraft.ChatFormatting
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.StringTag
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.Item
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import tga.core.TestHost
import tga.core.extensions.TranslationMessage
import tga.core.extensions.build
import tga.core.extensions.dropItemNaturally
import tga.core.extensions.dropItemsNaturally
import tga.core.extensions.leftFormat
import tga.core.extensions.nbtSetString
import tga.core.extensions.toComponent

class ItemExtensionsTest {
    private val level = TestHost.level()
    private val sword = Item("sword")

    /**
     * Builds count swords through build, then writes each pair as a string NBT entry.
     */
    private fun stack(count: Int, vararg tags: Pair<String, String>) = sword.build(count).apply { tags.forEach { (k, v) -> nbtSetString(k, v) } }

    /**
     * Gives the count first, then the three values the tests compare as x, y and z.
     */
    private fun drops() = level.entities.filterIsInstance<ItemEntity>().map { listOf(it.item.count.toDouble(), it.m_20185_(), it.m_20186_(), it.m_20189_()) }

    @Test
    fun weakEqualityComparesItemCountAndOneWayNbt() {
        assertEquals(3, stack(3).count)
        assertTrue(stack(3).weakEqualTo(stack(3)))
        assertFalse(stack(3).weakEqualTo(stack(4)))
        // Without the count check, 3 and 4 swords match, while a different item does not.
        assertTrue(stack(3).weakEqualTo(stack(4), checkQuantity = false))
        assertFalse(stack(1).weakEqualTo(Item("axe").build(1)))
        // NBT is checked one way: each tag on the receiver must exist with the same value on the
        // other stack. Extra tags on the other stack pass, and extra tags on the receiver fail.
        assertTrue(stack(1, "a" to "1").weakEqualIgnoreQuantity(stack(2, "a" to "1", "b" to "2"), checkNbt = true))
        assertFalse(stack(1, "a" to "1", "b" to "2").weakEqualIgnoreQuantity(stack(1, "a" to "1"), checkNbt = true))
        assertFalse(stack(1, "a" to "1").weakEqualIgnoreQuantity(stack(1, "a" to "2"), checkNbt = true))
        // Without checkNbt, differing tags still match.
        assertTrue(stack(1, "a" to "1").weakEqualIgnoreQuantity(stack(1, "a" to "2")))
    }

    @Test
    fun minimumIsMetUpToTheOtherStacksCount() {
        // Holds while the receiver's count is at most the other's: 3 and 5 against 5 pass, and 6
        // fails.
        assertTrue(stack(3).weakEqualToMinimum(stack(5)))
        assertTrue(stack(5).weakEqualToMinimum(stack(5)))
        assertFalse(stack(6).weakEqualToMinimum(stack(5)))
    }

    @Test
    fun loreRoundTripsThroughJsonKeepingTheOtherDisplayKeys() {
        val stack = stack(1)
        assertEquals(emptyList<Any>(), stack.getLore())
        stack.orCreateTag.put("display", CompoundTag().apply { putString("Name", "Blade") })
        stack.setLore(listOf("first".toComponent().leftFormat(ChatFormatting.GOLD), TranslationMessage("message.tgatest.greet").toComponent("Steve", 2)))
        val display = stack.tag!!["display"] as CompoundTag
        (display["Lore"] as ListTag).add(StringTag("{broken"))

        // The unparsable "{broken" line appended to Lore is skipped on read, so only the two valid
        // lines come back, and the first keeps its GOLD style.
        assertEquals(listOf("first", "Hello Steve, you have 2"), stack.getLore().map { it.string })
        assertEquals(ChatFormatting.GOLD, stack.getLore()[0].style)
        // Writing lore keeps the Name already stored under display, yet getDisplayNameAlt gives
        // the item name, not Blade.
        assertEquals("Blade", display.m_128461_("Name"))
        assertEquals("sword", stack.getDisplayNameAlt().string)
    }

    @Test
    fun naturalDropsLandWithinAFifthOfABlockAroundAndAboveTheEntity() {
        val entity = LivingEntity(level).apply { setPos(10.0, 64.0, 10.0) }
        entity.dropItemNaturally(stack(1))
        entity.dropItemsNaturally(listOf(stack(2), stack(3)))
        assertEquals(listOf(1.0, 2.0, 3.0), drops().map { it[0] })
        // Each drop sits at exactly 64.2, 0.2 above the entity, and within 0.2 of it on x and z.
        for ((_, x, y, z) in drops()) assertTrue(abs(x - 10) <= 0.2 && y == 64.2 && abs(z - 10) <= 0.2)
    }

    @Test
    fun spawnedStacksLandAtThePositionOrSpreadUpwardAndAround() {
        val entity = LivingEntity(level).apply { setPos(1.0, 2.0, 3.0) }
        stack(1).spawnAt(entity)
        level.spawnItem(stack(2), Vec3(4.0, 5.0, 6.0))
        // The null entry is skipped, and with spread off the stack lands exactly on the point.
        listOf(stack(3), null).spawnAt(level, Vec3(7.0, 8.0, 9.0), spread = false)
        listOf(stack(4)).spawnAt(entity, spread = false)
        // An entity in a level built with true gets no item, so stack 5 never appears.
        listOf(stack(5)).spawnAt(LivingEntity(Level(true)), spread = false)
        assertEquals(listOf(listOf(1.0, 1.0, 2.0, 3.0), listOf(2.0, 4.0, 5.0, 6.0), listOf(3.0, 7.0, 8.0, 9.0), listOf(4.0, 1.0, 2.0, 3.0)), drops())

        level.entities.clear()
        // The list is cleared first so that only these 50 spread stacks are measured.
        List(50) { stack(6) }.spawnAt(level, Vec3(10.0, 64.0, 10.0))
        for ((_, x, y, z) in drops()) assertTrue(x in 8.0..12.0 && y in 64.0..66.0 && z in 8.0..12.0)
        // Spread reaches up to 2 blocks either way on x and z and up to 2 upward; among 50 stacks,
        // one landing below z 10 shows the spread goes both ways.
        assertTrue(drops().any { it[3] < 10.0 })
    }
}
