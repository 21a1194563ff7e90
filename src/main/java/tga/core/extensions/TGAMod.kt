/*
 * Marker interface with no members, extended by TGAForgeMod.
 */
package tga.core.extensions

interface TGAMod {


}
