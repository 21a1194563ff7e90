// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.level.block

import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.SkullBlockEntity

open class Block {
    /** The block entity placed with this block; most blocks keep none. */
    open fun newBlockEntity(): BlockEntity? = null
}

class SkullBlock : Block() {
    override fun newBlockEntity() = SkullBlockEntity()
}

object Blocks {
    val AIR = Block()
    val f_50316_: Block = SkullBlock()
}
