// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.network.protocol.game

import net.minecraft.network.chat.Component

class ClientboundSetTitleTextPacket(val text: Component)

class ClientboundSetSubtitleTextPacket(val text: Component)

/** What a player's chat shows. */
class ClientboundSystemChatPacket(val content: Component, val overlay: Boolean)
