/*
 * Builds one chat component from a mixed argument list in which each ChatFormatting styles the
 * elements after it.
 */
package tga.core.extensions

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.MutableComponent

object TextHelper {

    fun of(vararg elements: Any): MutableComponent {
        if (elements.isEmpty()) throw RuntimeException("elements may not be empty")

        // Starts as WHITE; a ChatFormatting element only switches the style and adds nothing, so
        // of(RED, "a", "b") styles both strings red.
        var currentChatFormatting = ChatFormatting.WHITE
        val componentElements = ArrayList<MutableComponent>()
        for (el in elements) {
            when (el) {
                is ChatFormatting -> {
                    currentChatFormatting = el
                }

                is MutableComponent -> {
                    componentElements.add(el.m_130940_(currentChatFormatting))
                }

                else -> {
                    componentElements.add(el.toString().toComponent().m_130940_(currentChatFormatting))
                }
            }
        }

        // Starts from an m_6881_ result of the first element and appends the rest in order with
        // m_7220_; if every argument was a ChatFormatting, the list is empty and index 0 throws.
        val concattedComponent = componentElements[0].m_6881_()
        for (idx in 1 until componentElements.size) {
            concattedComponent.m_7220_(componentElements[idx])
        }

        return concattedComponent
    }

}
