package tga.core.util

import com.mojang.authlib.GameProfile
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.server.ServerLifecycleHooks
import java.util.UUID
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
