// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.network.simple

import net.minecraftforge.network.PacketDistributor

class SimpleChannel {
    /** What the client sent to the server, in order. */
    val toServer = ArrayList<Any>()

    /** Delivers the message to the connection of each of the target's players. */
    fun send(target: PacketDistributor.PacketTarget, message: Any) = target.players.forEach { it.f_8906_.m_9829_(message) }

    fun sendToServer(message: Any) { toServer.add(message) }
}
