// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.eventbus.api

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

open class Event

@Target(AnnotationTarget.FUNCTION)
annotation class SubscribeEvent

class EventBus {
    /** Each listener with the type of event it takes. */
    val listeners = ArrayList<Pair<Class<*>, (Event) -> Unit>>()

    /** An instance: its @SubscribeEvent methods; a class: its static ones. */
    fun register(target: Any) {
        val type = target as? Class<*> ?: target.javaClass
        for (method in type.methods) {
            if (!method.isAnnotationPresent(SubscribeEvent::class.java) || Modifier.isStatic(method.modifiers) != (target is Class<*>)) continue
            listeners.add(method.parameterTypes[0] to { event ->
                try { method.invoke(target.takeIf { it !is Class<*> }, event) } catch (e: InvocationTargetException) { throw e.cause!! }
            })
        }
    }

    /** The listener gets only the events of the type its lambda declares. */
    inline fun <reified T : Event> addListener(noinline listener: (T) -> Unit) {
        listeners.add(T::class.java to { event -> listener(event as T) })
    }

    /** Calls each listener of the event's type; gives how many there were. */
    fun post(event: Event) = listeners.filter { it.first.isInstance(event) }.onEach { it.second(event) }.size
}
