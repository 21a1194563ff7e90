/*
 * Opens a ModdedScreen in a Minecraft built on a 1920 by 1080 window with Options(2), then
 * compares the screen's scale with the window's.
 */
package tga.core.gui

import com.mojang.blaze3d.platform.Window
import net.minecraft.client.Minecraft
import net.minecraft.client.Options
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import tga.core.extensions.toComponent

class ModdedScreenTest {
    @Test
    fun initScalesTheScreenToTheMaxScaleAndLeavesTheWindowAtItsOwn() {
        val window = Window(1920, 1080)
        val screen = ModdedScreen("title".toComponent())
        screen.open(Minecraft(window, Options(2), false))
        assertEquals(4, screen.maxScale)
        assertEquals(2.0f, screen.scaleFactor)
        // 480 by 270 is the window divided by maxScale 4, while the window's m_85449_ stays at
        // 2.0.
        assertEquals(listOf(480, 270), listOf(screen.f_96543_, screen.f_96544_))
        assertEquals(2.0, window.m_85449_())
    }
}
