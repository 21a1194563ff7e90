// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.registries

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.biome.Biome

object ForgeRegistries {
    val BIOMES = ForgeRegistry<Biome>()
}

class ForgeRegistry<V> {
    private val keys = HashMap<V, ResourceLocation>()

    fun register(key: ResourceLocation, value: V) { keys[value] = key }

    /** Its registry name, or null. */
    fun getKey(value: V) = keys[value]
}
