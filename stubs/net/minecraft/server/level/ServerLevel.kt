// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.server.level

import com.mojang.authlib.GameProfile
import kotlin.math.abs
import kotlin.math.max
import net.minecraft.network.chat.Component
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.MinecraftServer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.ChunkPos
import net.minecraft.world.level.Level

/** Made, it is one of the server's levels: the overworld unless another dimension is given. */
class ServerLevel(
    private val server: MinecraftServer,
    private val dimension: ResourceKey<Level> = ResourceKey(ResourceLocation("overworld")),
) : Level(false) {
    private val chunkSource = ServerChunkCache(this)

    init { server.levels.add(this) }

    fun m_7654_() = server

    fun m_46472_() = dimension

    fun m_7726_() = chunkSource
}

class ServerChunkCache(level: ServerLevel) {
    val f_8325_ = ChunkMap(level)
}

class ChunkMap(private val level: ServerLevel) {
    /** The level's players within the view distance of that chunk (only those at its edge when boundaryOnly). */
    fun m_183262_(pos: ChunkPos, boundaryOnly: Boolean) = level.entities.filterIsInstance<ServerPlayer>().filter {
        val at = ChunkPos(it.m_20183_())
        val distance = max(abs(at.f_45578_ - pos.f_45578_), abs(at.f_45579_ - pos.f_45579_))
        if (boundaryOnly) distance == VIEW_DISTANCE else distance <= VIEW_DISTANCE
    }

    companion object {
        const val VIEW_DISTANCE = 10
    }
}

class ServerPlayer(level: ServerLevel, profile: GameProfile) : Player(level, profile) {
    val f_8906_ = ServerGamePacketListenerImpl(this)

    /** The operator level the server gives this player. */
    var permissionLevel = 0

    override fun m_20310_(level: Int) = permissionLevel >= level

    fun m_9236_() = level as ServerLevel

    fun m_5661_(message: Component, overlay: Boolean) = f_8906_.m_9829_(ClientboundSystemChatPacket(message, overlay))
}

/** The player's connection: it keeps what the player is sent. */
class ServerGamePacketListenerImpl(private val player: ServerPlayer) {
    val sent = ArrayList<Any>()
    var disconnectReason: Component? = null
        private set

    fun m_9829_(packet: Any) { sent.add(packet) }

    fun m_9942_(reason: Component) {
        disconnectReason = reason
        player.m_9236_().m_7654_().m_6846_().remove(player)
    }
}
