/*
 * Writes NBT values of each supported kind to an ItemStack and an Entity and reads them back. Each
 * value is read by its string key and by a DirtyItemData or DirtyEntityData whose id names the
 * same key. The tests then check key listing, missing values and removal.
 */
package tga.core.extensions

import net.minecraft.world.entity.Entity
import net.minecraft.world.item.Item
import net.minecraft.world.level.Level
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TagsTest {
    /**
     * Its id is "level", so the string key "level" and this object address the same entry.
     */
    private val level = object : DirtyItemData { override val id = "level" }

    @Test
    fun eachKindIsReadBackByKeyAndByDirtyData() {
        val stack = ItemStack(Item("sword"))
        stack.nbtSetString("owner", "Alex")
        stack.nbtSetInt(level, 3)
        // 1 shl 40 lies outside the Int range, so reading it back shows that a full long is kept.
        stack.nbtSetLong("seed", 1L shl 40)
        stack.nbtSetDouble("weight", 2.5)
        stack.nbtSetBool("bound", true)

        assertEquals("Alex", stack.nbtGetString("owner"))
        assertEquals(3, stack.nbtGetInt("level"))
        assertEquals(3, stack.nbtGetInt(level))
        assertEquals(1L shl 40, stack.nbtGetLong("seed"))
        assertEquals(2.5, stack.nbtGetDouble("weight"))
        assertTrue(stack.nbtGetBool("bound"))
        // nbtGetBool and nbtGetBoolean read the same stored value.
        assertTrue(stack.nbtGetBoolean("bound"))
        assertEquals(setOf("owner", "level", "seed", "weight", "bound"), stack.nbtGetKeys())
    }

    @Test
    fun longIsNullOnlyWhenAbsentAndRemoveDropsTheKey() {
        val stack = ItemStack(Item("sword"))
        // A missing long reads as null, while a stored 0 reads as 0, so callers can tell the two
        // apart.
        assertNull(stack.nbtGetLong("seed"))
        stack.nbtSetLong("seed", 0)
        assertEquals(0L, stack.nbtGetLong("seed"))

        stack.nbtSetInt(level, 1)
        stack.nbtRemove(level)
        assertFalse(stack.nbtHasKey(level))
        // Removing through the data object leaves only the long set earlier.
        assertEquals(setOf("seed"), stack.nbtGetKeys())
    }

    @Test
    fun entityTagsAreReadBackByKeyAndByDirtyData() {
        val entity = Entity(Level(false))
        // Shadows the item-side field, because entities take DirtyEntityData.
        val level = object : DirtyEntityData { override val id = "level" }
        entity.nbtSetString("owner", "Alex")
        entity.nbtSetInt(level, 3)
        entity.nbtSetLong("seed", 1L shl 40)
        entity.nbtSetDouble("weight", 2.5)
        entity.nbtSetBool("bound", true)

        assertEquals("Alex", entity.nbtGetString("owner"))
        assertEquals(3, entity.nbtGetInt(level))
        assertEquals(1L shl 40, entity.nbtGetLong("seed"))
        assertEquals(2.5, entity.nbtGetDouble("weight"))
        assertTrue(entity.nbtGetBoolean("bound"))
        assertTrue(entity.nbtHasKey(level))
        assertEquals(setOf("owner", "level", "seed", "weight", "bound"), entity.nbtGetKeys())
        entity.nbtRemove(level)
        // After removal through the data object, the entry is also gone under the string key.
        assertFalse(entity.nbtHasKey("level"))
    }
}
