/*
 * Spawns item stacks as item entities at a living entity's position in its level, with a random
 * horizontal jitter and a small lift. Each drop is logged at debug level. The collection variant
 * drops each stack in turn.
 */
package tga.core.extensions

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import tga.core.Core
import tga.core.util.Random

/**
 * Spawn passed in item stack by provided reference
 */
fun LivingEntity.dropItemNaturally(stack: ItemStack) {

    // Each offset falls between -0.2 and 0.2, so drops scatter within a 0.4-wide square around the
    // entity.
    val xOffset = Random.random(-0.2, 0.2)
    val zOffset = Random.random(-0.2, 0.2)

    val posX = this.m_20185_() + xOffset
    val posY = this.m_20186_() + 0.2
    val posZ = this.m_20189_() + zOffset

    this.f_19853_.m_7967_(ItemEntity(this.f_19853_, posX, posY, posZ, stack))
    Core.logger.debug("Spawning ${stack.m_41611_().string} at [$posX, $posY, $posZ]")
}

/**
 * Spawn a collection of passed in item stacks
 */
fun LivingEntity.dropItemsNaturally(stacks: Collection<ItemStack>) {
    for (stack in stacks) {
        // Each stack gets its own random offsets, so several drops don't land on one point.
        this.dropItemNaturally(stack)
    }
}
