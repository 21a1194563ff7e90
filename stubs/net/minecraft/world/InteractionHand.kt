// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world

enum class InteractionHand { MAIN_HAND, OFF_HAND }
