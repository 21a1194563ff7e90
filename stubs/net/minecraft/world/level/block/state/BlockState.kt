// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.level.block.state

import net.minecraft.world.level.block.Block

class BlockState(val block: Block)
