/*
 * Extension functions that read, write and remove values in an entity's Forge persistent data.
 * Each operation has a plain String-key form and a DirtyEntityData form that passes on the id as
 * the key. Because of that, two DirtyEntityData objects with the same id share one slot. A setter
 * overwrites any value already stored under its key. What a getter returns for a missing key
 * depends on the underlying compound.
 */
package tga.core.extensions

import net.minecraft.world.entity.Entity

/**
 * Writing through did and through did.id touches the same entry.
 */
fun Entity.nbtSetString(did: DirtyEntityData, value: String) = nbtSetString(did.id, value)

fun Entity.nbtSetString(key: String, value: String) {
    this.persistentData.m_128359_(key, value)
}

fun Entity.nbtGetString(did: DirtyEntityData) = nbtGetString(did.id)

fun Entity.nbtGetString(key: String): String? = this.persistentData.m_128461_(key)

fun Entity.nbtSetInt(did: DirtyEntityData, value: Int) = nbtSetInt(did.id, value)

fun Entity.nbtSetInt(key: String, value: Int) {
    this.persistentData.m_128405_(key, value)
}

fun Entity.nbtGetInt(key: String): Int = this.persistentData.m_128451_(key)

fun Entity.nbtGetInt(did: DirtyEntityData): Int = nbtGetInt(did.id)

fun Entity.nbtGetLong(key: String): Long? = this.persistentData.m_128454_(key)

fun Entity.nbtGetLong(did: DirtyEntityData): Long? = nbtGetLong(did.id)

fun Entity.nbtSetLong(did: DirtyEntityData, value: Long) = nbtSetLong(did.id, value)

fun Entity.nbtSetLong(key: String, value: Long) {
    this.persistentData.m_128356_(key, value)
}

fun Entity.nbtSetDouble(did: DirtyEntityData, value: Double) = nbtSetDouble(did.id, value)

fun Entity.nbtSetDouble(key: String, value: Double) {
    this.persistentData.m_128347_(key, value)
}

fun Entity.nbtGetDouble(did: DirtyEntityData): Double = nbtGetDouble(did.id)

fun Entity.nbtGetDouble(key: String): Double = this.persistentData.m_128459_(key)

fun Entity.nbtSetBool(did: DirtyEntityData, value: Boolean) = nbtSetBool(did.id, value)

fun Entity.nbtSetBool(key: String, value: Boolean) {
    this.persistentData.m_128379_(key, value)
}

/**
 * Alias of nbtGetBool, which reads the same key.
 */
fun Entity.nbtGetBoolean(key: String): Boolean = nbtGetBool(key)

fun Entity.nbtGetBool(key: String): Boolean = this.persistentData.m_128471_(key)

fun Entity.nbtGetBool(did: DirtyEntityData): Boolean = nbtGetBool(did.id)

fun Entity.nbtHasKey(key: String): Boolean = this.persistentData.m_128441_(key)

fun Entity.nbtHasKey(did: DirtyEntityData): Boolean = nbtHasKey(did.id)

/**
 * Falls back to a new empty set when the compound returns null, so callers can iterate without a
 * null check.
 */
fun Entity.nbtGetKeys(): Set<String> = this.persistentData.m_128431_() ?: hashSetOf()

fun Entity.nbtRemove(did: DirtyEntityData) = nbtRemove(did.id)

fun Entity.nbtRemove(key: String) {
    this.persistentData.m_128473_(key)
}
