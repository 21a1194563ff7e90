/*
 * Checks that loading the mod through TestHost yields a single Core instance with its lifecycle
 * listeners and right-click handler wired up. It also checks that BaseCommand subclasses register
 * with the dispatcher according to their enabled flag and permission level, that CoreLang messages
 * resolve through the lang file, and that listeners registered through TGAForgeMod get events
 * posted by CoreServerUtils. Tests first touch TestHost.mods so the one-time load has run before
 * events are posted.
 */
package tga.core

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import tga.core.extensions.BaseCommand
import tga.core.extensions.TGAForgeMod
import tga.core.interact.BlockInteractable
import tga.core.util.CoreServerUtils

class CoreTest {
    /**
     * Ping is a bare Event subclass, so it reaches only listeners subscribed to it.
     */
    class Ping : Event()

    class Listener {
        val pings = ArrayList<Ping>()

        @SubscribeEvent
        fun onPing(event: Ping) { pings.add(event) }
    }

    @Test
    fun loadingConstructsCoreWithItsLifecycleListenersAndSubscribesTheInteractHandler() {
        // TestHost.mods is loaded once for the whole run, and exactly one mod, Core, must come out
        // of it.
        assertEquals(listOf(Core::class.java), TestHost.mods.map { it.javaClass })
        val modBus = FMLJavaModLoadingContext.get().modEventBus
        for (event in listOf(FMLCommonSetupEvent(), FMLClientSetupEvent(), InterModEnqueueEvent(), InterModProcessEvent())) {
            // Each of the four lifecycle events must report 1 from post on the mod bus; the
            // event's simple name is the failure message, so it names the event that broke.
            assertEquals(1, modBus.post(event), event.javaClass.simpleName)
        }

        val level = TestHost.level()
        val clicked = ArrayList<BlockPos>()
        // The anonymous block records each position its onInteract receives, which shows whether
        // the Forge right-click event reached it.
        val block = object : Block(), BlockInteractable {
            override fun onInteract(player: ServerPlayer, blockState: BlockState, pos: BlockPos, hand: InteractionHand, stack: ItemStack) = clicked.add(pos)
        }
        val pos = BlockPos(0, 64, 0)
        level.m_46597_(pos, BlockState(block))
        MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickBlock(TestHost.player(level), InteractionHand.MAIN_HAND, pos))
        assertEquals(listOf(pos), clicked)
    }

    @Test
    fun createdCommandsAreRegisteredWhenEnabledAndRunWithTheirPermissionLevel() {
        // Read only to force the mod load before the commands are built and the register event is
        // posted.
        TestHost.mods
        val runs = ArrayList<String>()
        // Constructing each command object is all the test does with it; registration shows up
        // when RegisterCommandsEvent is posted below.
        object : BaseCommand("heal", 2, true) {
            override fun setExecution() = builder.executes { runs.add("heal"); 1 }
        }
        // Setting builder in init, instead of overriding setExecution, must work the same way.
        object : BaseCommand("ping", 0, true) {
            init { builder = builder.executes { runs.add("ping"); 1 } }
        }
        object : BaseCommand("off", 0, false) {
            override fun setExecution() = builder.executes { runs.add("off"); 1 }
        }
        val dispatcher = CommandDispatcher<CommandSourceStack>()
        MinecraftForge.EVENT_BUS.post(RegisterCommandsEvent(dispatcher))

        val player = TestHost.player(TestHost.level())
        val source = CommandSourceStack(player)
        // heal needs level 2 and off is disabled, so both dispatches fail before the player's
        // level is raised, while ping needs level 0 and runs.
        assertThrows<IllegalArgumentException> { dispatcher.execute("heal", source) }
        assertThrows<IllegalArgumentException> { dispatcher.execute("off", source) }
        dispatcher.execute("ping", source)
        player.permissionLevel = 2
        dispatcher.execute("heal", source)
        assertEquals(listOf("ping", "heal"), runs)
    }

    @Test
    fun coreLangMessagesReadAsTheLangFileSays() {
        assertEquals("Bad arguments!", CoreLang.badArguments.toComponent().string)
        assertEquals("You are not holding an item!", CoreLang.notHoldingItem.toComponent().string)
    }

    @Test
    fun listenerRegisteredThroughTheModReceivesPostedEvents() {
        val listener = Listener()
        // An anonymous TGAForgeMod with no overrides is enough, so registerListenerClass needs
        // nothing from the implementing class.
        object : TGAForgeMod {}.registerListenerClass(listener)
        val ping = Ping()
        CoreServerUtils.postEvent(ping)
        assertEquals(listOf(ping), listener.pings)
    }
}
