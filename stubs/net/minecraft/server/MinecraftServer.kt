// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls. A server in memory.
package net.minecraft.server

import com.mojang.authlib.GameProfile
import java.util.Optional
import java.util.UUID
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.server.ServerLifecycleHooks

/** Made, it is the running server. */
class MinecraftServer {
    private val playerList = PlayerList(this)
    private val profileCache = GameProfileCache()
    val levels = ArrayList<ServerLevel>()

    init { ServerLifecycleHooks.running = this }

    fun m_6846_() = playerList

    fun m_129785_(): Iterable<ServerLevel> = levels

    fun m_129927_() = profileCache
}

class PlayerList(private val server: MinecraftServer) {
    private val players = ArrayList<ServerPlayer>()

    /** The player joins: it is online, in its level, and its profile is cached. */
    fun placeNewPlayer(player: ServerPlayer) {
        players.add(player)
        player.level.addFreshEntity(player)
        server.m_129927_().add(player.gameProfile)
    }

    fun remove(player: ServerPlayer) {
        players.remove(player)
        player.level.entities.remove(player)
    }

    fun m_11314_(): List<ServerPlayer> = players

    fun m_11259_(uuid: UUID) = players.firstOrNull { it.uuid == uuid }
}

/** The profiles of the players seen. */
class GameProfileCache {
    private val profiles = HashMap<UUID, GameProfile>()

    fun add(profile: GameProfile) { profiles[profile.id] = profile }

    fun m_11002_(uuid: UUID): Optional<GameProfile> = Optional.ofNullable(profiles[uuid])
}
