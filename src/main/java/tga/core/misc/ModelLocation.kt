/*
 * Marks a type that supplies a model location as a string.
 */
package tga.core.misc

interface ModelLocation {
    val modelLocation: String
}
