/*
 * Checks conversions among BlockPos, Vec3i, Vec3, ChunkPos and the toVector3d form, the
 * serverLevel and world properties, and CoreUtils.lookingAt ray picks against blocks placed in a
 * TestHost level.
 */
package tga.core.util

import kotlin.math.abs
import net.minecraft.core.BlockPos
import net.minecraft.core.Vec3i
import net.minecraft.world.level.ChunkPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.chunk.ChunkAccess
import net.minecraft.world.level.chunk.LevelChunk
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import tga.core.TestHost

class PositionsTest {
    private val level = TestHost.level()

    private fun Vec3.list() = listOf(x, y, z)

    @Test
    fun positionsConvertBetweenTypes() {
        val pos = BlockPos(10, 64, -3)
        assertEquals(Vec3i(10, 64, -3), pos.toVec3i())
        assertEquals(listOf(10.0, 64.0, -3.0), pos.toVec3().list())
        assertEquals(listOf(1.0, 2.0, 3.0), Vec3i(1, 2, 3).toVec3().list())
        // Matches rounding to the nearest value with halves going up: 2.5 to 3, -2.5 to -2 and 0.4
        // to 0.
        assertEquals(Vec3i(3, -2, 0), Vec3(2.5, -2.5, 0.4).toVec3i())
        // Block 33, -17 lies in chunk 2, -2, because chunk coordinates floor-divide by 16, and y
        // becomes 0.
        assertEquals(Vec3i(2, 0, -2), ChunkPos(BlockPos(33, 70, -17)).toVec3i())
        assertEquals(listOf(10.0, 64.0, -3.0), pos.toVector3d().list())
        val (x, y, z) = pos.toVector3d(addRandomOffset = true).list()
        // The random offset moves x and z by at most 0.2 and leaves y alone.
        assertTrue(abs(x - 10) <= 0.2 && y == 64.0 && abs(z + 3) <= 0.2)
    }

    @Test
    fun chunksAndPlayersGiveTheirServerLevel() {
        assertSame(level, LevelChunk(level).serverLevel)
        assertSame(level, ChunkAccess(level).serverLevel)
        // A level built with true, or no level at all, gives null.
        assertNull(LevelChunk(Level(true)).serverLevel)
        assertNull(ChunkAccess(null).serverLevel)
        assertSame(level, TestHost.player(level).world)
    }

    @Test
    fun lookingAtGivesTheFirstBlockOnTheViewRayWithinTheDistance() {
        val player = TestHost.player(level)
        player.setPos(0.5, 64.0, 0.5)
        for (z in listOf(5, 3)) level.m_46597_(BlockPos(0, 65, z), BlockState(Block()))
        // From the player's default look, both blocks lie on the ray, and the nearer one, at z 3,
        // wins.
        assertEquals(BlockPos(0, 65, 3), CoreUtils.lookingAt(player))
        // A 2.0 limit stops short of that block.
        assertNull(CoreUtils.lookingAt(player, 2.0))
        player.lookDirection = Vec3(0.0, 1.0, 0.0)
        // Looking straight up meets neither block.
        assertNull(CoreUtils.lookingAt(player))
    }
}
