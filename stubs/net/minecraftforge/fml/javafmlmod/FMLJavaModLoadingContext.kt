// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.fml.javafmlmod

import net.minecraftforge.eventbus.api.EventBus

class FMLJavaModLoadingContext {
    /** Lifecycle events of this mod go here. */
    val modEventBus = EventBus()

    companion object {
        /** The loader sets it to the context of the mod it loads. */
        var current = FMLJavaModLoadingContext()

        @JvmStatic fun get() = current
    }
}
