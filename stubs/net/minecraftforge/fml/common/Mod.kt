// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.fml.common

/** The class Forge constructs for that mod id. */
@Target(AnnotationTarget.CLASS)
annotation class Mod(val value: String) {
    /** A class whose static @SubscribeEvent methods Forge puts on its bus for that mod. */
    @Target(AnnotationTarget.CLASS)
    annotation class EventBusSubscriber(val modid: String)
}
