// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.event.entity.player

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.eventbus.api.Event

open class PlayerInteractEvent(val entity: Player, val hand: InteractionHand, val pos: BlockPos) : Event() {
    /** What the player holds in that hand. */
    val itemStack: ItemStack get() = entity.getItemInHand(hand)

    class RightClickBlock(player: Player, hand: InteractionHand, pos: BlockPos) : PlayerInteractEvent(player, hand, pos)

    class RightClickItem(player: Player, hand: InteractionHand) : PlayerInteractEvent(player, hand, player.m_20183_())
}
