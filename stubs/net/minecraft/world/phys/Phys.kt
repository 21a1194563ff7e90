// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.phys

import net.minecraft.core.BlockPos

class Vec3(val f_82479_: Double, val f_82480_: Double, val f_82481_: Double) {
    val x get() = f_82479_
    val y get() = f_82480_
    val z get() = f_82481_

    fun add(v: Vec3) = Vec3(x + v.x, y + v.y, z + v.z)
}

abstract class HitResult {
    abstract fun m_6662_(): Type

    enum class Type { MISS, BLOCK, ENTITY }
}

class BlockHitResult(private val pos: BlockPos, private val miss: Boolean) : HitResult() {
    override fun m_6662_() = if (miss) Type.MISS else Type.BLOCK

    fun m_82425_() = pos
}
