// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.nbt

import com.mojang.authlib.GameProfile

interface Tag

class StringTag(val value: String) : Tag

class NumericTag(val value: Number) : Tag

/** Getters give "", 0, 0.0 or false for a key that is absent or holds another kind. */
class CompoundTag : Tag {
    private val tags = HashMap<String, Tag>()

    operator fun get(key: String): Tag? = tags[key]

    fun put(key: String, tag: Tag): Tag? = tags.put(key, tag)

    fun putString(key: String, value: String) = m_128359_(key, value)

    /** A new empty tag, not stored, when the key holds no compound. */
    fun getCompound(key: String) = tags[key] as? CompoundTag ?: CompoundTag()

    fun m_128359_(key: String, value: String) { tags[key] = StringTag(value) }

    fun m_128461_(key: String) = (tags[key] as? StringTag)?.value ?: ""

    fun m_128405_(key: String, value: Int) { tags[key] = NumericTag(value) }

    fun m_128451_(key: String) = number(key).toInt()

    fun m_128356_(key: String, value: Long) { tags[key] = NumericTag(value) }

    fun m_128454_(key: String) = number(key).toLong()

    fun m_128347_(key: String, value: Double) { tags[key] = NumericTag(value) }

    fun m_128459_(key: String) = number(key).toDouble()

    /** A boolean is kept as a byte. */
    fun m_128379_(key: String, value: Boolean) { tags[key] = NumericTag((if (value) 1 else 0).toByte()) }

    fun m_128471_(key: String) = number(key).toInt() != 0

    fun m_128441_(key: String) = tags.containsKey(key)

    fun m_128431_(): Set<String> = tags.keys

    fun m_128473_(key: String) { tags.remove(key) }

    private fun number(key: String) = (tags[key] as? NumericTag)?.value ?: 0
}

class ListTag : ArrayList<Tag?>(), Tag {
    fun getString(index: Int) = (getOrNull(index) as? StringTag)?.value ?: ""
}

object NbtUtils {
    /** Writes Id, Name (when it has one) and Properties: each property name to a list of {Value}. */
    fun writeGameProfile(tag: CompoundTag, profile: GameProfile): CompoundTag {
        tag.putString("Id", profile.id.toString())
        profile.name?.let { tag.putString("Name", it) }
        val properties = CompoundTag()
        for ((name, values) in profile.properties.asMap()) {
            properties.put(name, ListTag().apply { values.forEach { p -> add(CompoundTag().apply { p.value?.let { putString("Value", it) } }) } })
        }
        tag.put("Properties", properties)
        return tag
    }
}
