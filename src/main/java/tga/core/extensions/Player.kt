/*
 * Extension functions that send chat messages to a ServerPlayer, with every overload ending in
 * sendMessage(Component), which calls m_5661_ with false. The sendTgaMessage variants first build
 * a Component from a TranslationMessage, a String or a Component, optionally wrapping it with a
 * TextMessageFormat.
 */
package tga.core.extensions

import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer

fun ServerPlayer.sendMessage(text: Component): Unit = m_5661_(text, false)

fun ServerPlayer.sendMessage(translationMessage: TranslationMessage, vararg args: Any) {
    sendMessage(translationMessage.toComponent(*args))
}

fun ServerPlayer.sendTgaMessage(translationMessage: TranslationMessage, vararg args: Any) = sendMessage(translationMessage, *args)

fun ServerPlayer.sendTgaMessage(text: Component) = sendMessage(text)

fun ServerPlayer.sendTgaMessage(format: TextMessageFormat, text: String) = sendTgaMessage(format.format(text.toComponent()))

fun ServerPlayer.sendTgaMessage(format: TextMessageFormat, text: Component) = sendTgaMessage(format.format(text))

fun ServerPlayer.sendTgaMessage(format: TextMessageFormat, translationMessage: TranslationMessage, vararg args: Any) = sendTgaMessage(format.format(translationMessage.toComponent(*args)))
