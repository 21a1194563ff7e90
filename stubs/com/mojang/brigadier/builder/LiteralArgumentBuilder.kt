// Stand-in for Brigadier (served with the host), not shipped: holds only what tgacore and its callers use.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import java.util.function.Predicate

class LiteralArgumentBuilder<S>(val literal: String) {
    var requirement: Predicate<S> = Predicate { true }
        private set
    var command: Command<S>? = null
        private set
    val children = LinkedHashMap<String, LiteralArgumentBuilder<S>>()

    fun requires(requirement: Predicate<S>) = apply { this.requirement = requirement }

    fun executes(command: Command<S>) = apply { this.command = command }

    fun then(child: LiteralArgumentBuilder<S>) = apply { children[child.literal] = child }
}
