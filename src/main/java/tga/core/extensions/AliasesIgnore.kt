/*
 * Empty class with no members or behaviour of its own.
 */
package tga.core.extensions

class AliasesIgnore
