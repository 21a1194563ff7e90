/*
 * Holds the settings for one biome as read from biomes.json.
 */
package tga.core.config

@Suppress("MemberVisibilityCanBePrivate")
class BiomeData {
    var fertilityModifier = 0
    var baseLevelAddition = 0
    var levelMultiplier = 1
    var replaceTo = ""
}
