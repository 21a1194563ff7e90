package tga.core.util

/**
 * Names two skull kinds: PLAYER and SKELETON.
 */
enum class SkullType {
    PLAYER,
    SKELETON
}
