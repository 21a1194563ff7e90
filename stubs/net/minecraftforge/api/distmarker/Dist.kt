// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.api.distmarker

enum class Dist { CLIENT, DEDICATED_SERVER }

annotation class OnlyIn(val value: Dist)
