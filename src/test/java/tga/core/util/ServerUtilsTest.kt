/*
 * Checks CoreServerUtils against the in-memory host from TestHost. JUnit makes a new instance per
 * test, so each test starts from a fresh level with one joined player. Lookups must return the
 * very same server, player, profile and level objects, and null for an unknown UUID or dimension.
 * Kicks must record the message on the player's connection and drop the player from the online
 * list.
 */
package tga.core.util

import java.util.UUID
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import tga.core.TestHost
import tga.core.extensions.toComponent

class ServerUtilsTest {
    private val level = TestHost.level()
    private val player = TestHost.player(level)

    @Test
    fun lookupsFindTheRunningServersPlayersProfilesAndWorlds() {
        assertSame(level.m_7654_(), CoreServerUtils.getServer())
        assertEquals(listOf(player), CoreServerUtils.getOnlinePlayers())
        assertSame(player, CoreServerUtils.getPlayer(player.uuid))
        assertNull(CoreServerUtils.getPlayer(UUID.randomUUID()))
        assertSame(player.gameProfile, CoreServerUtils.getProfile(player.uuid))
        assertNull(CoreServerUtils.getProfile(UUID.randomUUID()))
        // Constructing a ServerLevel adds it to the server's levels, so getWorld can find it; the
        // bare path takes the minecraft namespace.
        val nether = ServerLevel(level.m_7654_(), ResourceKey(ResourceLocation("the_nether")))
        assertEquals("minecraft:overworld", level.getId())
        assertSame(level, CoreServerUtils.getWorld("minecraft:overworld"))
        assertSame(nether, CoreServerUtils.getWorld("minecraft:the_nether"))
        assertNull(CoreServerUtils.getWorld("minecraft:the_end"))
    }

    @Test
    fun kickedPlayersAreDisconnectedWithTheMessageAndNoLongerOnline() {
        val other = TestHost.player(level, "Alex")
        val third = TestHost.player(level, "Sam")
        player.kick("bye".toComponent())
        CoreServerUtils.kickPlayer(other, "later".toComponent())
        assertEquals("bye", player.f_8906_.disconnectReason?.string)
        assertEquals("later", other.f_8906_.disconnectReason?.string)
        // Both kicked players have left the player list, so only Sam remains online.
        assertEquals(listOf(third), CoreServerUtils.getOnlinePlayers())
        assertNull(CoreServerUtils.getPlayer(player.uuid))
    }

    @Test
    fun opIsPermissionLevelTwo() {
        // Level 1 is below the op threshold; exactly 2 is enough.
        player.permissionLevel = 1
        assertFalse(player.isOp)
        player.permissionLevel = 2
        assertTrue(player.isOp)
    }
}
