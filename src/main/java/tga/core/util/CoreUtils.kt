package tga.core.util

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.HitResult

/**
 * Defines miscellaneous util functions
 */
object CoreUtils {
    /**
     * Looks at a block from a player's POV.
     */
    fun lookingAt(player: ServerPlayer, lookDistance: Double = 20.0, handleFluid: Boolean = false): BlockPos? =
        player.m_19907_(lookDistance, 0f, handleFluid).let { target ->
            if (target.m_6662_() == HitResult.Type.BLOCK) (target as BlockHitResult).m_82425_() else null
        }
}
