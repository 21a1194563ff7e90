/*
 * Holds a rarity tier's name, colour and numeric id, plus the name as coloured chat text.
 */
package tga.core.tier

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component

import tga.core.extensions.toComponent

class Tier(val name: String, val color: ChatFormatting, val id: Int) {
    val coloredName: Component = name.toComponent().m_130940_(color)
}
