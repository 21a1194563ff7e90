// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.entity.player

import com.mojang.authlib.GameProfile
import java.util.EnumMap
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

open class Player(level: Level, val gameProfile: GameProfile) : LivingEntity(level, gameProfile.id) {
    /**
     * Unlike Minecraft's Player, hands are held here, not inventory slots.
     */
    private val hands = EnumMap<InteractionHand, ItemStack>(InteractionHand::class.java)

    fun getItemInHand(hand: InteractionHand): ItemStack = hands[hand] ?: ItemStack.EMPTY

    fun setItemInHand(hand: InteractionHand, stack: ItemStack) { hands[hand] = stack }
}
