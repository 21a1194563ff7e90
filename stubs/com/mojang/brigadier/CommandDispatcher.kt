// Stand-in for Brigadier (served with the host), not shipped: holds only what tgacore and its callers use.
package com.mojang.brigadier

import com.mojang.brigadier.builder.LiteralArgumentBuilder

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

class CommandContext<S>(val source: S)

class CommandDispatcher<S> {
    private val commands = LinkedHashMap<String, LiteralArgumentBuilder<S>>()

    fun register(command: LiteralArgumentBuilder<S>) { commands[command.literal] = command }

    /** Runs a typed command line: each word a literal whose requirement the source meets, the last one executable. */
    fun execute(input: String, source: S): Int {
        val unknown = { IllegalArgumentException("Unknown or incomplete command: $input") }
        var children: Map<String, LiteralArgumentBuilder<S>> = commands
        var node: LiteralArgumentBuilder<S>? = null
        for (word in input.trim().split(" ")) {
            node = children[word]?.takeIf { it.requirement.test(source) } ?: throw unknown()
            children = node.children
        }
        return (node?.command ?: throw unknown()).run(CommandContext(source))
    }
}
