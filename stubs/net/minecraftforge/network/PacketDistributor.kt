// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.network

import java.util.function.Supplier
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.ChunkPos

class PacketDistributor<T>(private val players: (T) -> List<ServerPlayer>) {
    fun with(target: Supplier<T>) = PacketTarget(players(target.get()))

    class PacketTarget(val players: List<ServerPlayer>)

    companion object {
        @JvmField val PLAYER = PacketDistributor<ServerPlayer> { listOf(it) }

        /** The players tracking the entity's chunk, and the entity when it is a player. */
        @JvmField val TRACKING_ENTITY_AND_SELF = PacketDistributor<Entity> { e ->
            ((e.level as ServerLevel).m_7726_().f_8325_.m_183262_(ChunkPos(e.m_20183_()), false) + listOfNotNull(e as? ServerPlayer)).distinct()
        }
    }
}
