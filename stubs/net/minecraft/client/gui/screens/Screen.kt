// Stand-in for the host (Minecraft's client), not shipped: holds only what tgacore calls.
package net.minecraft.client.gui.screens

import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component

open class Screen(val title: Component) {
    protected lateinit var f_96541_: Minecraft
    @JvmField var f_96543_ = 0
    @JvmField var f_96544_ = 0

    fun getMinecraft() = f_96541_

    /** Opens the screen on the client. */
    fun open(client: Minecraft) {
        f_96541_ = client
        m_7856_()
    }

    /** The screen takes the window's scaled size. */
    open fun m_7856_() {
        f_96543_ = f_96541_.m_91268_().m_85445_()
        f_96544_ = f_96541_.m_91268_().m_85446_()
    }
}
