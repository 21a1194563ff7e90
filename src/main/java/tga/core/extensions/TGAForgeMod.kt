/*
 * Adds to TGAMod a default method that registers an object on Forge's EVENT_BUS.
 */
package tga.core.extensions

import net.minecraftforge.common.MinecraftForge

interface TGAForgeMod : TGAMod {

    fun registerListenerClass(instance: Any) {
        MinecraftForge.EVENT_BUS.register(instance)
    }

}
