// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.fml.event.lifecycle

import net.minecraftforge.eventbus.api.Event

class FMLCommonSetupEvent : Event()

class FMLClientSetupEvent : Event()

class InterModEnqueueEvent : Event()

class InterModProcessEvent : Event()
