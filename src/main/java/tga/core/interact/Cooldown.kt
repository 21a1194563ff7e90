/*
 * Records when each player last used something, in whole epoch seconds, and checks that against a
 * wait given in seconds. Constructing an instance adds it to the shared companion list.
 */
package tga.core.interact

import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

import net.minecraft.server.level.ServerPlayer

class Cooldown(cooldown: Long, timeUnit: TimeUnit) {
    private val cooldownMap: HashMap<UUID, Long> = HashMap()
    /**
     * TimeUnit.toSeconds truncates, so 1500 milliseconds becomes a 1-second wait.
     */
    private var cooldown = timeUnit.toSeconds(cooldown)

    init {
        cooldowns.add(this)
    }

    fun use(player: ServerPlayer) {
        cooldownMap[player.uuid] = System.currentTimeMillis() / 1000
    }

    @JvmOverloads
    fun isReady(player: ServerPlayer, cd: Long = this.cooldown): Boolean {
        if (cooldownMap.containsKey(player.uuid)) {
            val used: Long = cooldownMap[player.uuid]!!
            // Used at 100 with cd 5, ready from 105 on.
            return System.currentTimeMillis() / 1000 >= used + cd
        }
        // No recorded use, including after remove, means ready.
        return true
    }

    @JvmOverloads
    fun isReadyWithUse(player: ServerPlayer, cd: Long = this.cooldown): Boolean {
        val ready = isReady(player, cd)
        if (ready) {
            use(player)
        }
        return ready
    }

    @JvmOverloads
    fun getRemainingCooldown(player: ServerPlayer, cd: Long = this.cooldown): Int {
        var remaining = 0
        if (cooldownMap.containsKey(player.uuid)) {
            // Goes negative once the wait has passed: used 100, cd 5, now 108 gives -3.
            remaining = (cooldownMap[player.uuid]!! + cd - System.currentTimeMillis() / 1000).toInt()
        }
        return remaining
    }

    fun remove(player: ServerPlayer) {
        if (cooldownMap.containsKey(player.uuid)) {
            cooldownMap.remove(player.uuid)
        }
    }

    companion object {
        var cooldowns: MutableList<Cooldown> = ArrayList()
    }
}
