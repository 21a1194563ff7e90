// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.item

import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component

open class Item(private val name: String) {
    override fun toString() = name
}

object Items {
    val AIR = Item("air")
    val PLAYER_HEAD = Item("player_head")
}

class ItemStack(val item: Item) {
    var count = 1
        private set

    /** Null until one is made. */
    var tag: CompoundTag? = null
        private set

    val orCreateTag: CompoundTag get() = tag ?: CompoundTag().also { tag = it }

    fun m_41784_() = orCreateTag

    fun m_41764_(count: Int) { this.count = count }

    /** The item's name: stacks here carry no custom name. */
    val displayName: Component get() = Component.m_237113_(item.toString())

    fun m_41611_() = displayName

    companion object {
        @JvmField val EMPTY = ItemStack(Items.AIR).apply { count = 0 }
        @JvmField val f_41583_ = EMPTY
    }
}
