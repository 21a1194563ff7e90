/*
 * Contract for blocks that react to a server-side main-hand right-click dispatched by
 * InteractHandler.
 */
package tga.core.interact

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.state.BlockState

interface BlockInteractable {
    /**
     * InteractHandler discards the returned Boolean.
     */
    fun onInteract(player: ServerPlayer, blockState: BlockState, pos: BlockPos, hand: InteractionHand, stack: ItemStack): Boolean
}
