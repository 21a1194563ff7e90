/*
 * Extension functions on ItemStack that read, write, test and remove keyed string, int, long,
 * double and boolean values, each going through the stack's m_41784_() result. Every typed
 * accessor has a String-key form and a DirtyItemData form that passes did.id, so both forms reach
 * the same entry.
 */
package tga.core.extensions

import net.minecraft.world.item.ItemStack

fun ItemStack.nbtSetString(did: DirtyItemData, value: String) = nbtSetString(did.id, value)

fun ItemStack.nbtSetString(key: String, value: String) = this.m_41784_().m_128359_(key, value)

fun ItemStack.nbtGetString(did: DirtyItemData): String? = nbtGetString(did.id)

fun ItemStack.nbtGetString(key: String): String? = this.m_41784_().m_128461_(key)

fun ItemStack.nbtSetInt(did: DirtyItemData, value: Int) = nbtSetInt(did.id, value)

fun ItemStack.nbtSetInt(key: String, value: Int) = this.m_41784_().m_128405_(key, value)

fun ItemStack.nbtGetInt(key: String) = this.m_41784_().m_128451_(key)

fun ItemStack.nbtGetInt(did: DirtyItemData) = nbtGetInt(did.id)

/**
 * Only this getter is nullable: it first asks m_128441_ (the same check nbtHasKey uses) and
 * returns null when that reports false, so a missing key is told apart from a stored value.
 */
fun ItemStack.nbtGetLong(key: String): Long? = if (this.m_41784_().m_128441_(key)) this.m_41784_().m_128454_(key) else null

fun ItemStack.nbtGetLong(did: DirtyItemData): Long? = nbtGetLong(did.id)

fun ItemStack.nbtSetLong(did: DirtyItemData, value: Long) = nbtSetLong(did.id, value)

fun ItemStack.nbtSetLong(key: String, value: Long) = this.m_41784_().m_128356_(key, value)

fun ItemStack.nbtSetDouble(did: DirtyItemData, value: Double) = nbtSetDouble(did.id, value)

fun ItemStack.nbtSetDouble(key: String, value: Double) = this.m_41784_().m_128347_(key, value)

fun ItemStack.nbtGetDouble(did: DirtyItemData) = nbtGetDouble(did.id)

fun ItemStack.nbtGetDouble(key: String) = this.m_41784_().m_128459_(key)

fun ItemStack.nbtSetBool(did: DirtyItemData, value: Boolean) = nbtSetBool(did.id, value)

fun ItemStack.nbtSetBool(key: String, value: Boolean) = this.m_41784_().m_128379_(key, value)

fun ItemStack.nbtGetBoolean(key: String) = nbtGetBool(key)

fun ItemStack.nbtGetBool(key: String) = this.m_41784_().m_128471_(key)

fun ItemStack.nbtGetBool(did: DirtyItemData) = nbtGetBool(did.id)

fun ItemStack.nbtHasKey(key: String) = this.m_41784_().m_128441_(key)

fun ItemStack.nbtHasKey(did: DirtyItemData) = nbtHasKey(did.id)

/**
 * Falls back to a new empty HashSet when m_128431_ yields null, so callers get a non-null Set
 * either way.
 */
fun ItemStack.nbtGetKeys(): Set<String> = this.m_41784_().m_128431_() ?: HashSet<String>()

fun ItemStack.nbtRemove(did: DirtyItemData) = nbtRemove(did.id)

fun ItemStack.nbtRemove(key: String) = this.m_41784_().m_128473_(key)
