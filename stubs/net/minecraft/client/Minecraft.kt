// Stand-in for the host (Minecraft's client), not shipped: holds only what tgacore calls.
package net.minecraft.client

import com.mojang.blaze3d.platform.Window

/** Made, the client scales its window as its options say. */
class Minecraft(private val window: Window, @JvmField val f_91066_: Options, private val forceUnicode: Boolean) {
    init { window.m_85378_(window.m_85385_(f_91066_.m_231928_().m_231551_(), forceUnicode).toDouble()) }

    fun m_91268_() = window

    fun m_91390_() = forceUnicode
}

class Options(guiScale: Int) {
    private val guiScale = OptionInstance(guiScale)

    fun m_231928_() = guiScale
}

class OptionInstance<T>(private val value: T) {
    fun m_231551_() = value
}
