package tga.core.interact

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack

interface ItemInteractable {
    val shouldBeConsumed: Boolean

    /**
     * before runs, then onInteract, then the hand may be cleared, and after runs even when
     * onInteract fails.
     */
    fun use(player: ServerPlayer, stack: ItemStack, hand: InteractionHand, isPrimary: Boolean) {
        before()
        val success = onInteract(player, stack, hand, isPrimary)
        if (success && shouldBeConsumed) {
            // Clears the whole stack in that hand, not just one item.
            player.setItemInHand(hand, ItemStack.EMPTY)
        }
        after(success)
    }

    /**
     * Called first when interacted with
     */
    fun before()

    /**
     * Called last after interaction
     * @param success whether the onInteract call was successful
     */
    fun after(success: Boolean)

    fun onInteract(player: ServerPlayer, stack: ItemStack, slot: InteractionHand, isPrimary: Boolean): Boolean
}
