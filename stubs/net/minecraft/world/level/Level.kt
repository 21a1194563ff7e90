// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

open class Level(val isClientSide: Boolean) {
    val entities = ArrayList<Entity>()
    private val blocks = HashMap<BlockPos, BlockState>()
    private val blockEntities = HashMap<BlockPos, BlockEntity>()

    /** The positions whose block update was sent to clients, in order. */
    val updated = ArrayList<BlockPos>()

    fun m_7967_(entity: Entity) = addFreshEntity(entity)

    fun addFreshEntity(entity: Entity) = entities.add(entity)

    fun m_8055_(pos: BlockPos) = getBlockState(pos)

    fun getBlockState(pos: BlockPos) = blocks[pos] ?: BlockState(Blocks.AIR)

    /** Another block there replaces the block entity with its own, if it keeps one. The same state again changes nothing. */
    fun m_46597_(pos: BlockPos, state: BlockState): Boolean {
        if (blocks[pos] === state) return false
        if (blocks[pos]?.block != state.block) {
            blockEntities.remove(pos)
            state.block.newBlockEntity()?.let { blockEntities[pos] = it }
        }
        blocks[pos] = state
        updated.add(pos)
        return true
    }

    fun m_7702_(pos: BlockPos) = blockEntities[pos]

    /** Sends the block at pos to the clients. */
    fun m_7260_(pos: BlockPos, oldState: BlockState, newState: BlockState, flags: Int) { updated.add(pos) }
}

class ChunkPos(pos: BlockPos) {
    val f_45578_ = pos.m_123341_() shr 4
    val f_45579_ = pos.m_123343_() shr 4
}
