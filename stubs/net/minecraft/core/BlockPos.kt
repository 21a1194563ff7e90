// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.core

import kotlin.math.floor
import net.minecraft.world.phys.Vec3

/** Equal by value. */
open class Vec3i(private val x: Int, private val y: Int, private val z: Int) {
    fun m_123341_() = x

    fun m_123342_() = y

    fun m_123343_() = z

    override fun equals(other: Any?) = other is Vec3i && x == other.x && y == other.y && z == other.z

    override fun hashCode() = (y + z * 31) * 31 + x

    override fun toString() = "[$x, $y, $z]"
}

class BlockPos(x: Int, y: Int, z: Int) : Vec3i(x, y, z) {
    /** The block that holds that point. */
    constructor(v: Vec3) : this(floor(v.x).toInt(), floor(v.y).toInt(), floor(v.z).toInt())
}
