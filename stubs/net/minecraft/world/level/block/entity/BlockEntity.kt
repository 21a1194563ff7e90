// Stand-in for the host (Minecraft), not shipped: holds only what tgacore calls.
package net.minecraft.world.level.block.entity

import com.mojang.authlib.GameProfile

open class BlockEntity

class SkullBlockEntity : BlockEntity() {
    private var owner: GameProfile? = null

    fun m_59779_() = owner

    fun m_59769_(profile: GameProfile?) { owner = profile }
}
