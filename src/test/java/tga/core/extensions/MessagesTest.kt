/*
 * Sends messages to players created on a fresh TestHost level and reads them back from the packets
 * recorded on the player's f_8906_. The tests cover plain, translated and formatted chat,
 * broadcasts, title packets, TextHelper and the TextMessageFormat markers. JUnit builds a new
 * instance per test, so each test starts with its own level and player.
 */
package tga.core.extensions

import net.minecraft.ChatFormatting
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import tga.core.TestHost
import tga.core.util.CoreServerUtils
import tga.core.util.sendSubtitle
import tga.core.util.sendTitle

class MessagesTest {
    private val level = TestHost.level()
    private val player = TestHost.player(level)
    /**
     * The expected chat shows this key rendering as "Hello <first argument>, you have <second
     * argument>".
     */
    private val greet = TranslationMessage("message.tgatest.greet")

    /**
     * Lists the root style first, then each sibling's style in order, so the result lines up with
     * the parts a message was built from.
     */
    private fun styles(c: MutableComponent) = listOf(c.style) + c.siblings.map { (it as MutableComponent).style }

    @Test
    fun eachSendFormReachesThePlayersChat() {
        player.sendMessage("hi".toComponent())
        player.sendMessage(greet, "Steve", 3)
        player.sendTgaMessage(greet, "Alex", 1)
        player.sendTgaMessage("plain".text())
        player.sendTgaMessage(TextMessageFormat.LIST, "item")
        player.sendTgaMessage(TextMessageFormat.HEADER, "Title".toComponent())
        player.sendTgaMessage(TextMessageFormat.INFO, greet, "Sam", 2)
        // LIST prefixes "- ", HEADER wraps the text in "=== ", and INFO adds no text.
        val expected = listOf("hi", "Hello Steve, you have 3", "Hello Alex, you have 1", "plain", "- item", "=== Title ===", "Hello Sam, you have 2")
        assertEquals(expected, TestHost.chat(player))
    }

    @Test
    fun broadcastReachesEveryOnlinePlayer() {
        // Alex joins the same server as Steve, so each broadcast must reach both players.
        val other = TestHost.player(level, "Alex")
        CoreServerUtils.broadcast("all".toComponent())
        CoreServerUtils.broadcast(greet, "you", 1)
        CoreServerUtils.broadcast(TextMessageFormat.HEADER, "news".toComponent())
        for (p in listOf(player, other)) assertEquals(listOf("all", "Hello you, you have 1", "=== news ==="), TestHost.chat(p))
    }

    @Test
    fun titleAndSubtitleSendTheirPackets() {
        player.sendTitle("Welcome".toComponent())
        player.sendSubtitle("to the server".toComponent())
        // Destructures the first two packets sent, so the title must go out before the subtitle
        // with nothing sent before or between them.
        val (title, subtitle) = player.f_8906_.sent
        assertEquals("Welcome", (title as ClientboundSetTitleTextPacket).text.string)
        assertEquals("to the server", (subtitle as ClientboundSetSubtitleTextPacket).text.string)
    }

    @Test
    fun textHelperJoinsElementsEachFormattingStylingTheLaterOnes() {
        val text = TextHelper.of("a", ChatFormatting.GOLD, "b", 3, ChatFormatting.RED, "c".toComponent())
        assertEquals("ab3c", text.string)
        // "a" gets WHITE because no formatting precedes it; GOLD then styles both "b" and 3 until
        // RED takes over for "c". The formatting values add no parts, so four styles match four
        // text parts.
        assertEquals(listOf(ChatFormatting.WHITE, ChatFormatting.GOLD, ChatFormatting.GOLD, ChatFormatting.RED), styles(text))
        // An empty call throws instead of returning an empty component.
        assertThrows<RuntimeException> { TextHelper.of() }
    }

    @Test
    fun formatsPutTheirMarkersAroundTheMessage() {
        val header = TextMessageFormat.HEADER.format("msg".toComponent())
        assertEquals("=== msg ===", header.string)
        // Only the markers are GOLD; the message part keeps its own null style.
        assertEquals(listOf(ChatFormatting.GOLD, null, ChatFormatting.GOLD), styles(header))
        assertEquals("- msg", TextMessageFormat.LIST.format("msg".toComponent()).string)
        assertEquals("msg", TextMessageFormat.INFO.format("msg".toComponent()).string)
        assertEquals("msg", TextMessageFormat.POSITIVE.format("msg".toComponent()).string)
    }

    @Test
    fun leftFormatRestylesAndRightFormatAppendsAStyledEmptyComponent() {
        assertEquals(listOf(ChatFormatting.RED), styles("x".toComponent().leftFormat(ChatFormatting.RED)))
        val right = "x".toComponent().rightFormat(ChatFormatting.RED)
        // rightFormat leaves the original style alone and appends an empty RED sibling, so the
        // text stays "x".
        assertEquals(listOf(null, ChatFormatting.RED), styles(right))
        assertEquals("x", right.string)
    }
}
