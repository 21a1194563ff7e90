package tga.core.extensions

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Create itemstack from this item with passed amount
 */

fun Item.build(quantity: Int): ItemStack {
    // The quantity is applied as passed, and this function does no range check.
    val stack = ItemStack(this)
    stack.m_41764_(quantity)
    return stack
}
