// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.network.chat

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.minecraft.ChatFormatting
import net.minecraft.commands.CommandSourceStack
import net.minecraft.network.chat.contents.ComponentContents
import net.minecraft.network.chat.contents.LiteralContents
import net.minecraft.network.chat.contents.TranslatableContents
import net.minecraft.world.entity.Entity

interface FormattedText {
    /** The plain text a player reads. */
    val string: String
}

interface Component : FormattedText {
    fun m_6881_(): MutableComponent

    companion object {
        fun m_237110_(key: String, vararg args: Any) = MutableComponent.m_237204_(TranslatableContents(key, args))

        fun m_237113_(text: String) = MutableComponent.m_237204_(LiteralContents(text))
    }

    /** The JSON text of a component, and back. */
    object Serializer {
        fun toJson(component: Component): String = tree(component).toString()

        /**
         * Malformed or unexpected JSON gives null here, unlike Minecraft's serializer, which
         * throws.
         */
        fun fromJson(json: String): MutableComponent? = try { parse(JsonParser.parseString(json)) } catch (e: RuntimeException) { null }

        private fun tree(component: Component): JsonObject {
            val c = component as MutableComponent
            val json = JsonObject()
            when (val contents = c.contents) {
                is LiteralContents -> json.addProperty("text", contents.text)
                is TranslatableContents -> {
                    json.addProperty("translate", contents.key)
                    json.add("with", JsonArray().apply { contents.args.forEach { if (it is Component) add(tree(it)) else add(it.toString()) } })
                }
            }
            c.style?.let { json.addProperty("color", it.name.lowercase()) }
            if (c.siblings.isNotEmpty()) json.add("extra", JsonArray().apply { c.siblings.forEach { add(tree(it)) } })
            return json
        }

        private fun parse(json: JsonElement): MutableComponent {
            if (json.isJsonPrimitive) return m_237113_(json.asString)
            val o = json.asJsonObject
            val c = if (o.has("translate")) m_237110_(o["translate"].asString, *(o["with"]?.asJsonArray?.map(::parse)?.toTypedArray() ?: arrayOf()))
            else m_237113_(o["text"].asString)
            o["color"]?.let { c.m_130940_(ChatFormatting.valueOf(it.asString.uppercase())) }
            o["extra"]?.asJsonArray?.forEach { c.m_7220_(parse(it)) }
            return c
        }
    }
}

class MutableComponent private constructor(val contents: ComponentContents) : Component {
    /**
     * A single ChatFormatting stands in for the whole style, so only a colour is kept and written;
     * Minecraft's Style also carries bold, italic, click and hover.
     */
    var style: ChatFormatting? = null
        private set
    val siblings = ArrayList<Component>()

    override val string: String get() = contents.plainText() + siblings.joinToString("") { it.string }

    override fun m_6881_() = m_237204_(contents).also { it.style = style; it.siblings.addAll(siblings) }

    fun m_130940_(format: ChatFormatting) = apply { style = format }

    fun m_7220_(sibling: Component) = apply { siblings.add(sibling) }

    companion object {
        fun m_237204_(contents: ComponentContents) = MutableComponent(contents)
    }
}

object ComponentUtils {
    /** The component resolved for that entity; this host's contents hold nothing to resolve, so a new copy. */
    fun m_130731_(source: CommandSourceStack?, component: Component, entity: Entity?, depth: Int) = component.m_6881_()
}
