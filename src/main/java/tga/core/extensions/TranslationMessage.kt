package tga.core.extensions

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent

/**
 * path is passed as the key, and args are forwarded unchanged.
 */
class TranslationMessage(val path: String) {

    fun toComponent(vararg args: Any): MutableComponent = Component.m_237110_(path, *args)

}
