/*
 * Sends one string through each target method of a handler on a test SimpleChannel. It then
 * compares what each player, placed at x 0, 30, 100 and 1000, received.
 */
package tga.core.network

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraftforge.network.simple.SimpleChannel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import tga.core.TestHost

class PacketHandlerTest {
    class Handler(override var channel: SimpleChannel?) : PacketHandler() {
        val ids = ArrayList<Int>()

        /**
         * Draws three ids from nextId, which the test expects to count 0, 1, 2.
         */
        override fun registerMessages() { repeat(3) { ids.add(nextId()) } }
    }

    @Test
    fun packetsReachTheirTargetPlayers() {
        val level = TestHost.level()
        val (sender, near, far, away) = listOf(0.0, 30.0, 100.0, 1000.0).map { x -> TestHost.player(level).apply { setPos(x, 64.0, 0.0) } }
        val channel = SimpleChannel()
        val handler = Handler(channel)
        handler.sendToPlayer(near, "a")
        handler.sendToTrackingEntityAndSelf(sender, "b")
        handler.sendToNearby(level, BlockPos(0, 64, 0), "c")
        handler.sendToNearby(level, sender, "d")
        handler.sendToNearby(Level(true), BlockPos(0, 64, 0), "e")
        handler.sendToServer("f")
        // With a null channel, sendToServer does nothing and does not throw.
        Handler(null).sendToServer("g")

        // Tracking reaches the sender and the players at 30 and 100 but not the one at 1000.
        // Nearby sends reach the sender and the player at 30, and the send on the level built with
        // true reaches no one.
        assertEquals(listOf(listOf("b", "c", "d"), listOf("a", "b", "c", "d"), listOf("b"), listOf()), listOf(sender, near, far, away).map { it.f_8906_.sent })
        assertEquals(listOf("f"), channel.toServer)
        handler.registerMessages()
        assertEquals(listOf(0, 1, 2), handler.ids)
    }
}
