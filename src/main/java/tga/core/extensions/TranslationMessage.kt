/*
 * Chat component helpers: TranslationMessage turns its key path and arguments into a component via
 * Component.m_237110_, and the top-level functions make literal or empty components and apply
 * ChatFormatting.
 */
package tga.core.extensions

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.FormattedText
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.chat.contents.LiteralContents

class TranslationMessage(val path: String) {

    fun toComponent(vararg args: Any): MutableComponent = Component.m_237110_(path, *args)

}

fun ChatFormatting.toComponent(): FormattedText = emptyTextComponent().m_130940_(this)

fun String.toComponent(): MutableComponent = MutableComponent.m_237204_(LiteralContents(this))

fun String.text() = toComponent()

fun emptyTextComponent(): MutableComponent = Component.m_237113_("")

fun MutableComponent.leftFormat(format: ChatFormatting): MutableComponent = m_130940_(format)

/**
 * Unlike leftFormat, this leaves the receiver's own style alone and appends an empty component
 * carrying the format.
 */
fun MutableComponent.rightFormat(format: ChatFormatting): MutableComponent = m_7220_(emptyTextComponent().m_130940_(format))
