/*
 * Shared translation messages whose keys are built from the mod id.
 */
package tga.core

import tga.core.extensions.TranslationMessage

object CoreLang {
    val badArguments = TranslationMessage("message.${Core.MOD_ID}.badArguments")

    val notHoldingItem = TranslationMessage("message.${Core.MOD_ID}.notHoldingItem")
}
