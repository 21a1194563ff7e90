/*
 * Forge event subscriber that routes server-side main-hand right-clicks on blocks and with items
 * to interaction handlers. A clicked block goes to its own BlockInteractable implementation, or,
 * for skull blocks, to the handler HeadInteracts registers for the skull's game profile. A held
 * ItemInteractable item goes to use with isPrimary false. Anything else is ignored, and return
 * values are dropped.
 */
package tga.core.interact

import kotlin.jvm.JvmStatic

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.SkullBlock
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod

import tga.core.Core
import tga.core.interact.head.HeadInteracts
import tga.core.util.BlockHelper
import tga.core.util.world

@Mod.EventBusSubscriber(modid = Core.MOD_ID)
object InteractHandler {
    @SubscribeEvent
    @JvmStatic
    fun onBlockInteract(event: PlayerInteractEvent.RightClickBlock) {
        // Client-side events return early so handlers run only on the server, and the ServerPlayer
        // and ServerLevel casts below rely on this.
        if (event.entity.level.isClientSide) return
        // Off-hand events are skipped, so a click is handled once, for the main hand.
        if (event.hand != InteractionHand.MAIN_HAND) return

        handleBlockInteract(
            event.entity as ServerPlayer, event.itemStack, event.hand,
            (event.entity.level as ServerLevel).getBlockState(event.pos), event.pos
        )
    }

    @SubscribeEvent
    @JvmStatic
    fun handleRightClickItem(event: PlayerInteractEvent.RightClickItem) {
        if (event.entity.level.isClientSide) return
        if (event.hand != InteractionHand.MAIN_HAND) return

        handleItemInteract(event.entity as ServerPlayer, event.itemStack, event.hand)
    }

    private fun handleBlockInteract(
        player: ServerPlayer,
        stack: ItemStack,
        hand: InteractionHand,
        blockState: BlockState,
        pos: BlockPos,
    ) {
        // A block's own BlockInteractable implementation wins over skull handling.
        if (blockState.block is BlockInteractable) {
            (blockState.block as BlockInteractable).onInteract(player, blockState, pos, hand, stack)
        } else if (blockState.block is SkullBlock) {
            // Skulls without a profile, or with one not registered in HeadInteracts, are logged at
            // debug level and ignored.
            val gameProfile = BlockHelper.getGameProfileFromSupposedSkull(player.world, pos)
            if (gameProfile == null) {
                Core.logger.debug("Skull has no gameprofile for interact")
                return
            }
            (HeadInteracts.getHeadInteractFromProfile(gameProfile)?.interactable ?: run {
                Core.logger.debug("'s gameProfile is not registered as headinteract")
                return
            }).onInteract(player, blockState, pos, hand, stack)

        }
    }

    private fun handleItemInteract(
        player: ServerPlayer,
        stack: ItemStack,
        hand: InteractionHand,
    ) {
        if (stack.item is ItemInteractable) {
            (stack.item as ItemInteractable).use(player, stack, hand, false)
        }
    }
}
