package tga.core

import com.mojang.authlib.GameProfile
import java.util.UUID
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.fml.ModLoader

/** Forge, as a dependent mod meets it: tgacore is loaded once for all tests. Each level comes with a new running server. */
object TestHost {
    val mods = ModLoader.load()

    fun level() = ServerLevel(MinecraftServer())

    fun player(level: ServerLevel, name: String = "Steve") =
        ServerPlayer(level, GameProfile(UUID.randomUUID(), name)).also { level.m_7654_().m_6846_().placeNewPlayer(it) }

    fun chat(player: ServerPlayer) = player.f_8906_.sent.filterIsInstance<ClientboundSystemChatPacket>().map { it.content.string }
}
