// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft

enum class ChatFormatting { WHITE, DARK_GRAY, DARK_GREEN, YELLOW, GOLD, AQUA, DARK_PURPLE, LIGHT_PURPLE, GREEN, RED }
