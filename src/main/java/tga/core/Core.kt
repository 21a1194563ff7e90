/*
 * Forge mod entry class: it hooks empty handlers onto the mod lifecycle events and subscribes
 * itself to the game event bus so that command registration reaches registerCommands. Commands
 * come from BaseCommand.commands, a shared list that each BaseCommand joins when it is built. A
 * command therefore has to be constructed before RegisterCommandsEvent fires, or it is never sent
 * to the server.
 */
package tga.core

import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import org.apache.logging.log4j.LogManager
import tga.core.extensions.BaseCommand

@Mod(Core.MOD_ID)
class Core
{
    init {
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().modEventBus.addListener { event: FMLCommonSetupEvent -> setup(event) }
        // Register the enqueueIMC method for modloading
        FMLJavaModLoadingContext.get().modEventBus.addListener { event: InterModEnqueueEvent -> enqueueIMC(event) }
        // Register the processIMC method for modloading
        FMLJavaModLoadingContext.get().modEventBus.addListener { event: InterModProcessEvent -> processIMC(event) }
        FMLJavaModLoadingContext.get().modEventBus.addListener { event: FMLClientSetupEvent -> doClientStuff(event) }

        // Registering this instance on the game bus is what lets the @SubscribeEvent method below
        // run; without it no command is ever registered.
        MinecraftForge.EVENT_BUS.register(this)

    }

    private fun setup(event: FMLCommonSetupEvent) {}

    private fun doClientStuff(event: FMLClientSetupEvent) {}

    private fun enqueueIMC(event: InterModEnqueueEvent) {}

    private fun processIMC(event: InterModProcessEvent) {}

    /**
     * Registers every enabled command created so far with the server.
     */
    @SubscribeEvent
    fun registerCommands(event: RegisterCommandsEvent) {
        // isEnabled is checked only when the event fires, so a command can still be switched on or
        // off before then; when setExecution returns null, the bare builder with only its
        // permission check is registered.
        BaseCommand.commands.filter { it.isEnabled }.forEach { event.dispatcher.register(it.setExecution() ?: it.builder) }
    }

    companion object {
        const val MOD_ID = "tgacore"

        // Directly reference a log4j logger.
        val logger = LogManager.getLogger()
    }
}
