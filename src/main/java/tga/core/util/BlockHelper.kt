package tga.core.util

import com.mojang.authlib.GameProfile
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.SkullBlockEntity

/**
 * Helper for reading and writing game profiles on skull blocks.
 */
object BlockHelper {
    /**
     * Gets game profile from the given [position].
     */
    fun getGameProfileFromSupposedSkull(world: ServerLevel, position: BlockPos): GameProfile? {
        // Anything other than a skull block entity at this position, including no block entity at
        // all, gives null.
        val tileEntity = world.m_7702_(position) as? SkullBlockEntity ?: return null
        return tileEntity.m_59779_()
    }

    /**
     * Sets a game profile for a skull block on the given [position].
     */
    fun setGameProfileOnSupposedSkull(world: ServerLevel, position: BlockPos, gameProfile: GameProfile): BlockEntity? {
        // Returns null without touching the world when no skull is here, so null means nothing was
        // written.
        val tileEntity = (world.m_7702_(position) as? SkullBlockEntity) ?: return null
        tileEntity.m_59769_(gameProfile) // NonNull due to preexisting check
        // Send the current block state to clients as a block update
        val state = world.m_8055_(position)
        world.m_7260_(position, state, state, 3)
        return tileEntity
    }
}
