// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.common

import net.minecraftforge.eventbus.api.EventBus

object MinecraftForge {
    /** Game events go here. */
    @JvmField val EVENT_BUS = EventBus()
}
