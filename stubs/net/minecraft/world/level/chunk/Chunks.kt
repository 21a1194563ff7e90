// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.level.chunk

import net.minecraft.world.level.Level

/** worldForge: the level the chunk belongs to, if any. */
open class ChunkAccess(val worldForge: Level?)

class LevelChunk(level: Level) : ChunkAccess(level)
