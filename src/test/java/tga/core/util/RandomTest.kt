/*
 * Samples each Random helper 500 times, which makes a missed value unlikely, to check the ranges
 * and the handling of empty input.
 */
package tga.core.util

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RandomTest {
    private fun <T> draws(draw: () -> T) = List(500) { draw() }

    @Test
    fun rangesAreAsTheirCommentsSayWithInclusiveIntTops() {
        // Int bounds include their top: random(1, 3) gives 1 to 3 and random(2) gives 0 to 2.
        assertEquals(setOf(1, 2, 3), draws { Random.random(1, 3) }.toSet())
        assertEquals(setOf(0, 1, 2), draws { Random.random(2) }.toSet())
        // Double ranges exclude their top.
        assertTrue(draws { Random.random(-0.2, 0.2) }.all { it >= -0.2 && it < 0.2 })
        assertTrue(draws { Random.random(2.0) }.all { it >= 0.0 && it < 2.0 })
        assertEquals(setOf("a", "b", "c"), draws { Random.random(listOf("a", "b", "c")) }.toSet())
        assertEquals(setOf("a", "b"), draws { Random.randomVararg("a", "b") }.toSet())
        assertEquals(setOf(0, 1), draws { Random.randomIndex(listOf("a", "b")) }.toSet())
    }

    @Test
    fun emptyInputsGiveNullOrThrowForAnIndex() {
        // Empty collections give null, but randomIndex throws IllegalArgumentException because no
        // index exists.
        assertNull(Random.random(emptyList<String>()))
        assertNull(Random.randomArray(arrayOf<String>()))
        assertThrows<IllegalArgumentException> { Random.randomIndex(emptyList<String>()) }
    }
}
