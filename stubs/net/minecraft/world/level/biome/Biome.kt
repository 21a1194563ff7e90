// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.level.biome

class Biome
