package tga.core.extensions

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands

/**
 * Use this class for commands creation/registration (create instance and that's it!)
 *
 * @param name Command name
 * @param permissionLevel Command execution required permission level
 */
abstract class BaseCommand(
    name: String,
    permissionLevel: Int,
    enabled: Boolean
) {

    /**
     * Every subclass gets the permission check when the builder is created, and setExecution adds
     * the branches on top of it.
     */
    var builder = Commands.m_82127_(name).requires { s -> s.m_6761_(permissionLevel) }!!
        protected set

    var isEnabled = enabled

    init {
        // Kept, so that Core registers it with the server when it is enabled.
        commands.add(this)
    }

    /**
     * Populate builder's execution point(s).
     */
    open fun setExecution(): LiteralArgumentBuilder<CommandSourceStack>? = null

    companion object {
        val commands: MutableList<BaseCommand> = ArrayList()
    }
}
