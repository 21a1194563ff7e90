/*
 * Exposes a single string id, the item-side match for DirtyEntityData.
 */
package tga.core.extensions

interface DirtyItemData {
    val id: String
}
