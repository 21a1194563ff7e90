// The example: plays Forge and a server to start tgacore, and a dependent mod to use it. Not shipped.
package example

import com.mojang.authlib.GameProfile
import com.mojang.brigadier.CommandDispatcher
import java.util.UUID
import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.fml.ModLoader
import tga.core.extensions.BaseCommand
import tga.core.extensions.TextMessageFormat
import tga.core.extensions.sendTgaMessage

fun main() {
    System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory")
    println("Loaded: ${ModLoader.load().map { it.javaClass.name }}")

    val server = MinecraftServer()
    val player = ServerPlayer(ServerLevel(server), GameProfile(UUID.randomUUID(), "Steve"))
    server.m_6846_().placeNewPlayer(player)

    // A dependent mod's command: creating it is all it takes.
    object : BaseCommand("hello", 0, true) {
        override fun setExecution() = builder.executes { context ->
            context.source.player.sendTgaMessage(TextMessageFormat.HEADER, "Hello, ${context.source.player.gameProfile.name}")
            1
        }
    }

    val dispatcher = CommandDispatcher<CommandSourceStack>()
    MinecraftForge.EVENT_BUS.post(RegisterCommandsEvent(dispatcher))
    println("Steve runs /hello")
    // Here the command source is built from the player alone, unlike Minecraft's
    // CommandSourceStack, whose constructor also takes position, rotation, level, permission
    // level, names, server and entity.
    dispatcher.execute("hello", CommandSourceStack(player))
    player.f_8906_.sent.filterIsInstance<ClientboundSystemChatPacket>().forEach { println("Steve received: ${it.content.string}") }
}
