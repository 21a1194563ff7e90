// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.resources

/** "ns:path"; the namespace is minecraft when none is given. */
data class ResourceLocation(val namespace: String, val path: String) {
    constructor(location: String) : this(location.substringBefore(':', "minecraft"), location.substringAfter(':'))

    override fun toString() = "$namespace:$path"
}

class ResourceKey<T>(private val location: ResourceLocation) {
    fun m_135782_() = location
}
