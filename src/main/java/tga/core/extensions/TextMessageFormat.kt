/*
 * Enum of message wrappers, each holding optional left and right components that format places
 * around a message.
 */
package tga.core.extensions

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent

enum class TextMessageFormat(private val leftComponent: MutableComponent?, private val rightComponent: MutableComponent?) {
    LIST("- ".toComponent(), null),
    INFO("".toComponent(), null),
    POSITIVE("".toComponent(), null),
    HEADER("=== ".toComponent().leftFormat(ChatFormatting.GOLD), " ===".toComponent().leftFormat(ChatFormatting.GOLD))
    ;

    fun format(message: Component) : MutableComponent {
        // With a left part, message is appended to an m_6881_ result of leftComponent; otherwise
        // it starts from message.m_6881_(). For HEADER, a message X yields "=== ", X, " ===".
        var component = leftComponent?.m_6881_()?.m_7220_(message) ?: message.m_6881_()
        if(rightComponent != null) component = component.m_6881_().m_7220_(rightComponent)
        return component
    }

}
