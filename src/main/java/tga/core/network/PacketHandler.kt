/*
 * Base class for a mod's network handler. A subclass supplies the SimpleChannel and registers its
 * messages in registerMessages, taking consecutive ids from nextId. The send helpers then route a
 * message to one player, to a player and everyone tracking it, to players near a position or
 * entity, or from the client to the server. The channel must be set before any send except
 * sendToServer, because the other helpers dereference it with !!.
 */
package tga.core.network

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.ChunkPos
import net.minecraft.world.level.Level
import net.minecraftforge.network.PacketDistributor
import net.minecraftforge.network.simple.SimpleChannel

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

abstract class PacketHandler {
    var logger: Logger = LogManager.getLogger()

    /**
     * The counter starts at 0 and nextId returns it before incrementing, so three registrations
     * get ids 0, 1 and 2.
     */
    private var id = 0
    protected fun nextId(): Int {
        return id++
    }

    /**
     * This is nullable so a subclass can assign it later. Until it is set, the player and nearby
     * sends throw a NullPointerException, while sendToServer does nothing.
     */
    abstract var channel : SimpleChannel?

    abstract fun registerMessages()

    fun sendToPlayer(player: ServerPlayer, toSend: Any) {
        logger.debug("Sending packet " + toSend.javaClass.typeName + " to " + player.m_20148_())
        channel!!.send(PacketDistributor.PLAYER.with { player }, toSend)
    }


    fun sendToTrackingEntityAndSelf(player: ServerPlayer, toSend: Any) {
        logger.debug("Sending packet " + toSend.javaClass.typeName + " to " + player.m_20148_())
        channel!!.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with { player }, toSend)
    }

    /**
     * Sends the message to the players tracking the chunk of pos within 64 blocks of it
     */
    fun sendToNearby(world: Level, pos: BlockPos, toSend: Any) {
        // On any Level that is not a ServerLevel, such as a client level, nothing is sent.
        if (world is ServerLevel) {
            val list = world.m_7726_().f_8325_.m_183262_(
                ChunkPos(pos),
                false
            )
            // The bound is written as 64 * 64, which is 4096. The test is strict, so a player
            // whose value equals 4096 is skipped.
            list.filter { p: ServerPlayer -> p.m_20275_(pos.m_123341_().toDouble(), pos.m_123342_().toDouble(), pos.m_123343_().toDouble()) < 64 * 64 }
                .forEach { p: ServerPlayer ->
                    channel!!.send(
                        PacketDistributor.PLAYER.with { p },
                        toSend
                    )
                }
        }
    }

    /**
     * Passes the entity's position to the position overload, so the same ServerLevel check and
     * distance filter apply.
     */
    fun sendToNearby(world: Level, e: Entity, toSend: Any) {
        val pos = e.m_20183_()
        sendToNearby(world, pos, toSend)
    }


    /**
     * Sends the message from client to the server
     *
     * @param toSend the message to send
     */
    fun sendToServer(toSend: Any) {
        if (channel != null) {
            channel!!.sendToServer(toSend)
        }
    }
}
