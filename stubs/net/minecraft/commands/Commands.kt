// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import net.minecraft.server.level.ServerPlayer

object Commands {
    fun m_82127_(name: String) = LiteralArgumentBuilder<CommandSourceStack>(name)
}

/** A player's command source: it carries that player's permission level. */
class CommandSourceStack(val player: ServerPlayer) {
    fun m_6761_(level: Int) = player.m_20310_(level)
}
