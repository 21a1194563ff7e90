// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.network.chat.contents

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.nio.file.Files
import net.minecraft.network.chat.Component
import net.minecraftforge.fml.classpathRoots

interface ComponentContents {
    fun plainText(): String
}

class LiteralContents(val text: String) : ComponentContents {
    override fun plainText() = text
}

/** Looked up in the lang files, its %s filled from the args; the key itself when no file has it. */
class TranslatableContents(val key: String, val args: Array<out Any>) : ComponentContents {
    override fun plainText() = lang[key]?.format(*args.map { if (it is Component) it.string else it }.toTypedArray()) ?: key

    companion object {
        /** Every assets/<namespace>/lang/en_us.json of the resource packs (pack.mcmeta) on the classpath. */
        private val lang: Map<String, String> by lazy {
            classpathRoots("pack.mcmeta").map { it.resolve("assets") }.filter(Files::isDirectory).flatMap { assets ->
                Files.list(assets).use { it.toList() }.map { it.resolve("lang/en_us.json") }.filter(Files::exists)
            }.fold(HashMap()) { all, file -> all.apply { putAll(Gson().fromJson<Map<String, String>>(Files.readString(file), object : TypeToken<Map<String, String>>() {}.type)) } }
        }
    }
}
