/*
 * Exercises the mod's right-click routing. Block clicks reach a BlockInteractable block, and
 * clicks on a skull reach the HeadInteractBlock registered for the skull's profile UUID. Item use
 * runs an ItemInteractable's before, onInteract and after steps, with Cooldown gating repeats per
 * player. Every hook appends a line to calls, and each test compares that list with the order it
 * expects. JUnit makes a new instance per test, so level, player and calls start fresh each time.
 */
package tga.core.interact

import com.mojang.authlib.GameProfile
import java.util.UUID
import java.util.concurrent.TimeUnit
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import tga.core.TestHost
import tga.core.interact.head.HeadInteractBlock
import tga.core.interact.head.HeadInteracts
import tga.core.util.BlockHelper

class InteractTest {
    private val level = TestHost.level()
    private val player = TestHost.player(level)
    private val calls = ArrayList<String>()

    /**
     * Each call is logged with the block's name, the player's name, whether the clicked state's
     * block is this very recorder, the position, the hand and the held item.
     */
    inner class Recorder(private val name: String) : Block(), BlockInteractable {
        override fun onInteract(player: ServerPlayer, blockState: BlockState, pos: BlockPos, hand: InteractionHand, stack: ItemStack): Boolean {
            calls.add("$name ${player.gameProfile.name} ${blockState.block === this} $pos $hand ${stack.item}")
            return true
        }
    }

    /**
     * A head whose interactable is a Recorder named by its id, so clicks routed to it show up in
     * calls.
     */
    inner class Head(id: String, uuid: UUID) : HeadInteractBlock(id, uuid, "skin") {
        override val interactable = Recorder(id)
    }

    /**
     * shouldBeConsumed decides, per instance, whether a successful use may empty the hand, and
     * succeeds is what onInteract returns.
     */
    open inner class Wand(override val shouldBeConsumed: Boolean, private val succeeds: Boolean) : Item("wand"), ItemInteractable {
        override fun before() { calls.add("before") }

        override fun after(success: Boolean) { calls.add("after $success") }

        override fun onInteract(player: ServerPlayer, stack: ItemStack, slot: InteractionHand, isPrimary: Boolean): Boolean {
            calls.add("use ${stack.item} $slot $isPrimary")
            return succeeds
        }
    }

    /**
     * Never consumed, with a one-hour Cooldown, so a second use within the test cannot find it
     * ready.
     */
    inner class CooledWand(succeeds: Boolean) : Wand(false, succeeds), ItemInteractableWithCooldown {
        override val cooldown = Cooldown(1, TimeUnit.HOURS)
    }

    private fun click(pos: BlockPos, hand: InteractionHand = InteractionHand.MAIN_HAND, who: Player = player) =
        MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickBlock(who, hand, pos))

    /**
     * Puts a fresh stack of the item in the main hand, posts a right-click item event, and returns
     * whatever is in the hand afterwards.
     */
    private fun use(item: Item): ItemStack {
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack(item))
        MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND))
        return player.getItemInHand(InteractionHand.MAIN_HAND)
    }

    @Test
    fun mainHandClickOnTheServerReachesTheBlockWhileOffHandAndClientClicksDoNothing() {
        // Forces the mod load so the interact handler is subscribed before events are posted.
        TestHost.mods
        val block = Recorder("lever")
        val pos = BlockPos(2, 64, -3)
        level.m_46597_(pos, BlockState(block))
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack(Item("stick")))
        click(pos, InteractionHand.OFF_HAND)
        val client = Level(true).apply { m_46597_(pos, BlockState(block)) }
        click(pos, who = Player(client, GameProfile(UUID.randomUUID(), "Alex")))
        click(pos)
        // The off-hand click and the click by a player whose level was built with true leave no
        // entry; the server main-hand click is the one logged.
        assertEquals(listOf("lever Steve true [2, 64, -3] MAIN_HAND stick"), calls)
    }

    @Test
    fun headRegistersUnderItsUuidAndIdKeepingTheFirstAndCarriesItsProfile() {
        val uuid = UUID.randomUUID()
        val first = Head("crown", uuid).register()
        // Both later heads collide with the first, one on id and one on uuid, and the lookups must
        // still give the first.
        Head("crown", UUID.randomUUID()).register()
        Head("tiara", uuid).register()
        assertSame(first, HeadInteracts.ids["crown"])
        assertSame(first, HeadInteracts.uuids[uuid])
        // Lookup by profile uses the UUID; the name is null here.
        assertSame(first, HeadInteracts.getHeadInteractFromProfile(GameProfile(uuid, null)))

        val head = first.head
        assertSame(Items.PLAYER_HEAD, head.item)
        val owner = head.tag!!.getCompound("SkullOwner")
        assertEquals(uuid.toString(), owner.m_128461_("Id"))
        // The head stack carries SkullOwner, with Id holding the UUID string and the "skin" value
        // as the first texture's Value.
        assertEquals("skin", ((owner.getCompound("Properties")["textures"] as ListTag)[0] as CompoundTag).m_128461_("Value"))
    }

    @Test
    fun clickOnASkullReachesItsRegisteredHeadAndOtherSkullsAreIgnored() {
        TestHost.mods
        val head = Head("lantern", UUID.randomUUID()).register()
        val (skull, stranger, empty, stone) = (0..3).map { BlockPos(it, 64, 0) }
        for (pos in listOf(skull, stranger, empty)) level.m_46597_(pos, BlockState(head.blockType))
        level.m_46597_(stone, BlockState(Block()))

        // stone holds a plain Block, so setting and reading a profile there both give null.
        assertNull(BlockHelper.setGameProfileOnSupposedSkull(level, stone, GameProfile(head.uuid, null)))
        assertNull(BlockHelper.getGameProfileFromSupposedSkull(level, stone))
        assertSame(level.m_7702_(skull), BlockHelper.setGameProfileOnSupposedSkull(level, skull, GameProfile(head.uuid, null)))
        BlockHelper.setGameProfileOnSupposedSkull(level, stranger, GameProfile(UUID.randomUUID(), "Alex"))
        assertEquals(head.uuid, BlockHelper.getGameProfileFromSupposedSkull(level, skull)?.id)
        // Expects exactly two recorded updates at skull.
        assertEquals(2, level.updated.count { it == skull })

        for (pos in listOf(skull, stranger, empty, stone)) click(pos)
        // Only skull carries the registered UUID: stranger has another profile, empty has none,
        // and stone is no skull. blockState.block is head.blockType rather than the Recorder,
        // hence false, and the hand is empty, hence air.
        assertEquals(listOf("lantern Steve false [0, 64, 0] MAIN_HAND air"), calls)
    }

    @Test
    fun itemUseRunsBeforeInteractAfterAndEmptiesTheHandOnlyWhenConsumedAndSuccessful() {
        TestHost.mods
        // A use that is both consumed and successful leaves AIR in the hand; a failing consumable
        // and a successful non-consumable both keep the wand.
        assertSame(Items.AIR, use(Wand(true, true)).item)
        assertEquals("wand", use(Wand(true, false)).item.toString())
        assertEquals("wand", use(Wand(false, true)).item.toString())
        val turn = { success: Boolean -> listOf("before", "use wand MAIN_HAND false", "after $success") }
        // Each use logs before, then the use with isPrimary false for the main hand, then after
        // with the result.
        assertEquals(turn(true) + turn(false) + turn(true), calls)
    }

    @Test
    fun cooldownItemRunsOnlyWhenReadyAndOnlySuccessStartsTheCooldown() {
        TestHost.mods
        val failing = CooledWand(false)
        use(failing)
        use(failing)
        val wand = CooledWand(true)
        use(wand)
        use(wand)
        // The failing wand runs on both uses because failure starts no cooldown; the succeeding
        // one runs once, because its second use finds the cooldown active.
        assertEquals(listOf("after false", "after false", "after true"), calls.filter { it.startsWith("after") })
        assertFalse(wand.cooldown.isReady(player))
        assertTrue(failing.cooldown.isReady(player))
    }

    @Test
    fun cooldownIsKeptPerPlayerAndCanBeRemoved() {
        val cooldown = Cooldown(5, TimeUnit.SECONDS)
        val other = TestHost.player(level, "Alex")
        // Constructing a Cooldown adds it to Cooldown.cooldowns.
        assertTrue(Cooldown.cooldowns.contains(cooldown))
        assertEquals(0, cooldown.getRemainingCooldown(player))
        assertTrue(cooldown.isReadyWithUse(player))
        // isReadyWithUse reports ready and starts the cooldown in one step, so the second call
        // sees it running.
        assertFalse(cooldown.isReadyWithUse(player))
        assertTrue(cooldown.isReady(other))
        // Accepts 4 or 5 to allow for the time that passes between the use and this read.
        assertTrue(cooldown.getRemainingCooldown(player) in 4..5)
        // With 0 as the second argument, isReady reports true even while the cooldown runs.
        assertTrue(cooldown.isReady(player, 0))
        // remove clears the player's entry, making them ready again.
        cooldown.remove(player)
        assertTrue(cooldown.isReady(player))
    }
}
