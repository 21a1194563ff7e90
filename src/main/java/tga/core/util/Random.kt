/*
 * Picks random elements from collections, arrays and varargs, and random numbers in ranges. The
 * Int ranges include their top, and the Double ranges exclude it.
 */
package tga.core.util

import java.util.concurrent.ThreadLocalRandom

object Random {

    fun <T> random(coll: Collection<T>): T? {
        // num falls in 0 until size, and each step lowers it. With size 3 and num 1, the second
        // element is returned. An empty collection gives null.
        var num = (Math.random() * coll.size).toInt()
        for (t in coll) {
            if (--num < 0) {
                return t
            }
        }
        return null
    }

    fun <T> randomIndex(coll: Collection<T>): Int {
        // An empty collection throws, because the bound must exceed the origin.
        return ThreadLocalRandom.current().nextInt(0, coll.size)
    }

    fun <T> randomArray(arr: Array<out T>): T? {
        var num = (Math.random() * arr.size).toInt()
        for (t in arr) {
            if (--num < 0) {
                return t
            }
        }
        return null
    }

    fun <T> randomVararg(vararg items: T): T? {
        return randomArray(items)
    }

    fun random(origin: Int, top: Int): Int {
        // Adding 1 makes top inclusive, so random(1, 6) yields 1..6.
        return ThreadLocalRandom.current().nextInt(origin, top + 1)
    }

    fun random(origin: Double, top: Double): Double {
        return ThreadLocalRandom.current().nextDouble(origin, top)
    }

    fun random(end: Int): Int {
        // end is inclusive, so random(5) yields 0..5.
        return java.util.Random().nextInt(end + 1)
    }

    fun random(end: Double): Double {
        return ThreadLocalRandom.current().nextDouble(0.0, end)
    }
}
