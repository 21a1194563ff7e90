/*
 * Drives BiomeConfig.init against a temporary config folder. The first call writes an empty JSON
 * object, and each later call reloads the file, so edits show up after the next init and entries
 * no longer in the file disappear.
 */
package tga.core.config

import java.io.File
import java.nio.file.Path
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.biome.Biome
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class BiomeConfigTest {
    @Test
    fun initCreatesAnEmptyConfigThenReadsWrittenEntriesReplacingTheEarlierOnes(@TempDir dir: Path) {
        val configDir = dir.resolve("config").toFile()
        val file = File(configDir, "biomes.json")
        BiomeConfig.init(configDir)
        assertEquals("{}", file.readText())
        assertNull(BiomeConfig.getBiomeData(ResourceLocation("plains")))

        // "plains" has no namespace, so it is expected under minecraft:plains, while "mod:glade"
        // keeps its own namespace.
        file.writeText("""{"plains": {"fertilityModifier": 2}, "mod:glade": {"replaceTo": "meadow"}}""")
        BiomeConfig.init(configDir)
        val plains = BiomeConfig.getBiomeData(ResourceLocation("minecraft", "plains"))!!
        // Fields left out of the JSON come back as 0, 1 and an empty string.
        assertEquals(listOf(2, 0, 1, ""), listOf(plains.fertilityModifier, plains.baseLevelAddition, plains.levelMultiplier, plains.replaceTo))
        val glade = Biome()
        ForgeRegistries.BIOMES.register(ResourceLocation("mod:glade"), glade)
        assertEquals("meadow", BiomeConfig.getBiomeData(glade)?.replaceTo)
        assertEquals("meadow", BiomeConfig.getBiomeData(ResourceKey<Biome>(ResourceLocation("mod:glade")))?.replaceTo)
        // A biome that was never registered in ForgeRegistries.BIOMES has no key, so the lookup
        // gives null.
        assertNull(BiomeConfig.getBiomeData(Biome()))

        file.writeText("""{"desert": {}}""")
        BiomeConfig.init(configDir)
        assertEquals(setOf(ResourceLocation("desert")), BiomeConfig.getBiomeDataMap().keys)
    }
}
