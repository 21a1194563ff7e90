// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.entity

import java.util.UUID
import kotlin.math.pow
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.HitResult
import net.minecraft.world.phys.Vec3

open class Entity(@JvmField var f_19853_: Level, val uuid: UUID = UUID.randomUUID()) {
    val level: Level get() = f_19853_

    /** Forge's tag kept with the entity. */
    val persistentData = CompoundTag()

    private var pos = Vec3(0.0, 0.0, 0.0)

    /** Where the entity looks, a unit vector. */
    var lookDirection = Vec3(0.0, 0.0, 1.0)

    fun setPos(x: Double, y: Double, z: Double) { pos = Vec3(x, y, z) }

    fun position() = pos

    fun m_20185_() = pos.x

    fun m_20186_() = pos.y

    fun m_20189_() = pos.z

    fun m_20183_() = BlockPos(pos)

    fun m_20148_() = uuid

    fun m_20275_(x: Double, y: Double, z: Double) = (pos.x - x).pow(2) + (pos.y - y).pow(2) + (pos.z - z).pow(2)

    /** Only players are given permission levels. */
    open fun m_20310_(level: Int) = false

    /** The ray from the eyes (1.62 above the feet) along the look direction: the first non-air block within distance. */
    fun m_19907_(distance: Double, partialTicks: Float, includeFluids: Boolean): HitResult {
        val eyes = pos.add(Vec3(0.0, 1.62, 0.0))
        var travelled = 0.0
        while (travelled <= distance) {
            val at = eyes.add(Vec3(lookDirection.x * travelled, lookDirection.y * travelled, lookDirection.z * travelled))
            if (f_19853_.getBlockState(BlockPos(at)).block != Blocks.AIR) return BlockHitResult(BlockPos(at), false)
            travelled += 0.01
        }
        return BlockHitResult(BlockPos(eyes), true)
    }
}

open class LivingEntity(level: Level, uuid: UUID = UUID.randomUUID()) : Entity(level, uuid) {
    /** Drops the stack where the entity stands. */
    fun spawnAtLocation(stack: ItemStack) = ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack).also { level.addFreshEntity(it) }
}
