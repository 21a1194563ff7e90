// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.entity.item

import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemEntity(level: Level, x: Double, y: Double, z: Double, val item: ItemStack) : Entity(level) {
    init { setPos(x, y, z) }
}
