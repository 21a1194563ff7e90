package tga.core.gui

import com.mojang.blaze3d.platform.Window
import net.minecraft.client.Minecraft
import net.minecraft.client.Options
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import tga.core.extensions.toComponent

class ModdedScreenTest {
    @Test
    fun initSetsTheMaxScaleAndKeepsTheWindowsScaledSize() {
        val screen = ModdedScreen("title".toComponent())
        screen.open(Minecraft(Window(1920, 1080), Options(2), false))
        assertEquals(4, screen.maxScale)
        assertEquals(1.0f, screen.scaleFactor)
        assertEquals(listOf(960, 540), listOf(screen.f_96543_, screen.f_96544_))
    }
}
