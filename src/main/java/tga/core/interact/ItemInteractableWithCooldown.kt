/*
 * Adds a per-player Cooldown gate to ItemInteractable.use, so a player still cooling down gets no
 * before, onInteract or after call.
 */
package tga.core.interact

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack

interface ItemInteractableWithCooldown : ItemInteractable {
    val cooldown: Cooldown

    override fun use(player: ServerPlayer, stack: ItemStack, hand: InteractionHand, isPrimary: Boolean) {
        if (!cooldown.isReady(player)) return
        before()
        val success = onInteract(player, stack, hand, isPrimary)
        // Only success starts the cooldown and consumes the item, so a failure can retry at once.
        if (success) {
            cooldown.use(player)
            if (shouldBeConsumed) {
                player.setItemInHand(hand, ItemStack.EMPTY)
            }
        }
        after(success)
    }
}
