@file:JvmName("CoreServerUtilsKt")

package tga.core.util

import com.mojang.authlib.GameProfile
import java.util.UUID
import kotlin.math.roundToInt
import net.minecraft.core.BlockPos
import net.minecraft.core.Vec3i
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.ComponentUtils
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.level.ChunkPos
import net.minecraft.world.level.chunk.ChunkAccess
import net.minecraft.world.level.chunk.LevelChunk
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.server.ServerLifecycleHooks
import tga.core.extensions.TextMessageFormat
import tga.core.extensions.TranslationMessage
import tga.core.extensions.sendTgaMessage

/**
 * Holds server operation utils
 */
object CoreServerUtils {
    /**
     * Gets current [MinecraftServer] object.
     */
    fun getServer(): MinecraftServer {
        // When no server is running the Forge hook returns null, and the non-null return type
        // makes that throw here.
        return ServerLifecycleHooks.getCurrentServer()
    }

    /**
     * Gets online players from current [MinecraftServer].
     */
    fun getOnlinePlayers(): List<ServerPlayer> {
        return getServer().m_6846_().m_11314_()
    }

    /**
     * Posts the given [event] to the event bus.
     */
    fun postEvent(event: Event) {
        // The boolean result of post is discarded, so callers must read cancellation from the
        // event itself.
        MinecraftForge.EVENT_BUS.post(event)
    }

    /**
     * Gets a world with the given [id].
     */
    fun getWorld(id: String): ServerLevel? {
        // Only the first world with a matching id is returned. Null when none matches.
        return getServer().m_129785_().firstOrNull { it.getId() == id }
    }

    /**
     * Gets player from [MinecraftServer] with given UUID
     */
    fun getPlayer(uuid: UUID): ServerPlayer? {
        return getServer().m_6846_().m_11259_(uuid)
    }

    /**
     * Gets game profile from the current [MinecraftServer] with the given [uuid].
     */
    fun getProfile(uuid: UUID): GameProfile? {
        // An absent profile becomes null rather than an empty Optional.
        return getServer().m_129927_().m_11002_(uuid).orElse(null)
    }

    /**
     * Kicks a [player] with the given [message]
     */
    fun kickPlayer(player: ServerPlayer, message: Component) {
        player.f_8906_.m_9942_(message)
    }

    /**
     * Broadcasts a message to all players
     */
    fun broadcast(message: Component) {
        getOnlinePlayers().forEach { it.sendTgaMessage(message) }
    }

    /**
     * Broadcasts a [TranslationMessage] to all players
     */
    fun broadcast(message: TranslationMessage, vararg arg: Any) {
        // The arguments are forwarded unchanged to each player's message.
        getOnlinePlayers().forEach { it.sendTgaMessage(message, *arg) }
    }

    /**
     * Broadcasts a message to all players with format [format]
     */
    fun broadcast(format: TextMessageFormat, message: Component) {
        getOnlinePlayers().forEach { it.sendTgaMessage(format, message) }
    }
}

/**
 * Checks if world is foreign. Currently it always returns false.
 */
val ServerLevel.isForeign: Boolean get() = false

/**
 * Gets ID from this object.
 */
fun ServerLevel.getId(): String {
    return this.m_46472_().m_135782_().toString()
}

/**
 * Kicks [ServerPlayer] with a text [message].
 */
fun ServerPlayer.kick(message: Component) {
    CoreServerUtils.kickPlayer(this, message)
}

/**
 * Checks if [ServerPlayer] is OP if has permission level 2.
 */
val ServerPlayer.isOp get() = this.m_20310_(2)

/**
 * Converts a chunk pos to [Vec3i]
 */
fun ChunkPos.toVec3i(): Vec3i {
    // The y component is always 0.
    return Vec3i(f_45578_, 0, f_45579_)
}

/**
 * Converts a block pos to [Vec3]
 */
fun BlockPos.toVec3(): Vec3 {
    return Vec3(m_123341_().toDouble(), m_123342_().toDouble(), m_123343_().toDouble())
}

/**
 * Converts a block pos to [Vec3i].
 */
fun BlockPos.toVec3i(): Vec3i {
    return Vec3i(m_123341_(), m_123342_(), m_123343_())
}

/**
 * Converts a [Vec3] to [Vec3i]
 */
fun Vec3.toVec3i(): Vec3i {
    // Each axis rounds to the nearest integer with ties toward positive infinity, so 2.5 becomes 3
    // and -2.5 becomes -2. NaN throws, and values beyond the Int range clamp.
    return Vec3i(f_82479_.roundToInt(), f_82480_.roundToInt(), f_82481_.roundToInt())
}

/**
 * Converts a [Vec3i] to [Vec3]
 */
fun Vec3i.toVec3(): Vec3 {
    return Vec3(m_123341_().toDouble(), m_123342_().toDouble(), m_123343_().toDouble())
}

/**
 * Converts a block pos to [Vec3].
 */
fun BlockPos.toVector3d(addRandomOffset: Boolean = false): Vec3 {
    // Only x and z get an offset, each drawn separately between -0.2 and 0.2. The y value stays
    // the exact block y.
    val xOffset =
        if (addRandomOffset) {
            Random.random(-0.2, 0.2)
        } else {
            0.0
        }
    val zOffset =
        if (addRandomOffset) {
            Random.random(-0.2, 0.2)
        } else {
            0.0
        }

    // For example, block (10, 64, -3) with offsets 0.1 and -0.2 gives (10.1, 64.0, -3.2).
    return Vec3(m_123341_().toDouble() + xOffset, m_123342_().toDouble(), m_123343_().toDouble() + zOffset)
}

/**
 * Gets world from [LevelChunk] if its world is a server world.
 */
val LevelChunk.serverLevel: ServerLevel? get() = this.worldForge as? ServerLevel

/**
 * Gets world from [ChunkAccess] if its world is a server world.
 */
val ChunkAccess.serverLevel: ServerLevel? get() = this.worldForge as? ServerLevel

/**
 * Gets server world from a [ServerPlayer]
 */
val ServerPlayer.world: ServerLevel get() = this.m_9236_()

/**
 * Sends a [title] to this player
 */
fun ServerPlayer.sendTitle(title: Component) {
    // The packet carries the component returned by ComponentUtils, not the raw title.
    f_8906_.m_9829_(
        ClientboundSetTitleTextPacket(
            ComponentUtils.m_130731_(
                null,
                title,
                this,
                0
            )
        )
    )
}

/**
 * Sends a [subtitle] to this player
 */
fun ServerPlayer.sendSubtitle(subtitle: Component) {
    f_8906_.m_9829_(
        ClientboundSetSubtitleTextPacket(
            ComponentUtils.m_130731_(
                null,
                subtitle,
                this,
                0
            )
        )
    )
}
