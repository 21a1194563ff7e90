/*
 * Supplies a string id, used as the key by the Entity nbt helpers.
 */
package tga.core.extensions

interface DirtyEntityData {
    val id: String
}
