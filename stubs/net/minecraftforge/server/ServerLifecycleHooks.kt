// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.server

import net.minecraft.server.MinecraftServer

object ServerLifecycleHooks {
    /** Set by the server when it is made. */
    var running: MinecraftServer? = null

    /** The running server; throws, as the host's null does in a caller expecting one, when none runs. */
    @JvmStatic fun getCurrentServer(): MinecraftServer = running!!
}
