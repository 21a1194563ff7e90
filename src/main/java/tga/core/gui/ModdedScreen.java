/*
 * On init, computes a scale by passing 0 to m_85385_. When that scale is positive and differs from
 * the current one, it records their ratio in scaleFactor, briefly applies the new scale to read
 * this screen's width and height, and then restores the window's old scale.
 */
package tga.core.gui;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A modded screen with custom scaling
 */
public class ModdedScreen extends Screen {
    public int maxScale;

    public float scaleFactor;

    public ModdedScreen(Component titleIn) {
        super(titleIn);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        Window window = getMinecraft().m_91268_();
        double oldGuiScale = window.m_85385_(f_96541_.f_91066_.m_231928_().m_231551_(), f_96541_.m_91390_());
        maxScale = getMaxAllowedScale();
        int persistentScale = Math.max(0, maxScale);
        double newGuiScale = window.m_85385_(persistentScale, f_96541_.m_91390_());
        // A zero result or an unchanged scale leaves scaleFactor at 1.0F and keeps the inherited
        // size.
        if (persistentScale > 0 && newGuiScale != oldGuiScale) {
            // For example, a newGuiScale of 2 over an m_85449_ of 4 gives 0.5.
            scaleFactor = (float) newGuiScale / (float) window.m_85449_();
            window.m_85378_(newGuiScale);
            this.f_96543_ = window.m_85445_();
            f_96544_ = window.m_85446_();
            window.m_85378_(oldGuiScale);
        } else {
            scaleFactor = 1.0F;
        }
    }

    int getMaxAllowedScale() {
        return getMinecraft().m_91268_().m_85385_(0, f_96541_.m_91390_());
    }
}
