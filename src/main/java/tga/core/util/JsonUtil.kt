package tga.core.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.lang.reflect.Type

object JsonUtil {
    /**
     * Reads [fileName] in [configDir] as [type]. When it does not exist, creates the folder and the
     * file holding [default] as JSON, and returns [default]. Gson gives its own map class, so the
     * result is typed as a Map.
     */
    fun <K, V> getOrCreateConfigFile(configDir: File, fileName: String, default: Map<K, V>, type: Type): Map<K, V>? {
        val file = File(configDir, fileName)
        if (file.exists()) return file.reader().use { Gson().fromJson(it, type) }
        configDir.mkdirs()
        file.writeText(GsonBuilder().setPrettyPrinting().create().toJson(default))
        return default
    }
}
