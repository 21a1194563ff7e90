// Stand-in for the host (Minecraft's client window), not shipped: holds only what tgacore calls.
package com.mojang.blaze3d.platform

import kotlin.math.ceil

class Window(private val width: Int, private val height: Int) {
    private var guiScale = 1.0

    /** The largest GUI scale up to guiScale (0: no cap) that keeps the scaled window at least 320x240. */
    fun m_85385_(guiScale: Int, forceUnicode: Boolean): Int {
        var scale = 1
        while (scale != guiScale && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++
        return scale
    }

    fun m_85449_() = guiScale

    fun m_85378_(scale: Double) { guiScale = scale }

    fun m_85445_() = ceil(width / guiScale).toInt()

    fun m_85446_() = ceil(height / guiScale).toInt()
}
