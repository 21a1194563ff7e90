// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.event

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraftforge.eventbus.api.Event

class RegisterCommandsEvent(val dispatcher: CommandDispatcher<CommandSourceStack>) : Event()
