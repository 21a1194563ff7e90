/*
 * Loads per-biome settings from biomes.json in the given config directory into a map keyed by
 * ResourceLocation. The three getBiomeData overloads all end in that map's lookup. init has to run
 * before any lookup, and each call clears whatever an earlier call loaded.
 */
package tga.core.config

import com.google.common.collect.Maps
import com.google.gson.reflect.TypeToken
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.biome.Biome
import net.minecraftforge.registries.ForgeRegistries
import org.apache.logging.log4j.LogManager
import tga.core.util.JsonUtil
import java.io.File

object BiomeConfig {
    val logger = LogManager.getLogger()

    private val biomeDataMap = HashMap<ResourceLocation, BiomeData>()

    fun getBiomeDataMap() = biomeDataMap

    fun init(configDir: File) {
        // Stays empty, so a newly created biomes.json holds no entries.
        val defaultBiomeData = Maps.newHashMap<String, BiomeData>()
        biomeDataMap.clear()

        // Read from biome config file - if it doesn't exist we'll create it using the default data
        val tmpBiomeDataMap =
            JsonUtil.getOrCreateConfigFile(
                configDir,
                "biomes.json",
                defaultBiomeData,
                object : TypeToken<Map<String, BiomeData>>() {}.type
            )
        // A null or empty result leaves the map empty after the clear above.
        if (tmpBiomeDataMap != null && tmpBiomeDataMap.isNotEmpty()) {
            for ((key, value) in tmpBiomeDataMap) {
                // A key without a namespace, such as "plains", turns into minecraft:plains.
                biomeDataMap[ResourceLocation(key)] = value
            }
        }
    }

    /**
     * Returns null when the biome has no registry key or no entry in the map.
     */
    fun getBiomeData(biome: Biome) = ForgeRegistries.BIOMES.getKey(biome)?.let { getBiomeData(it) }

    fun getBiomeData(biome: ResourceKey<Biome>) = getBiomeData(biome.m_135782_())

    fun getBiomeData(location: ResourceLocation) =
        biomeDataMap[location]
}
