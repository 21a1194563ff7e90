// Stand-in for the host (Forge), not shipped: holds only what tgacore calls.
package net.minecraftforge.fml

import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

/** The classpath folders that hold the marker file (a mod's META-INF/mods.toml, a resource pack's pack.mcmeta). */
fun classpathRoots(marker: String): List<Path> =
    ModLoader::class.java.classLoader.getResources(marker).toList().map { Paths.get(URI(it.toString().removeSuffix(marker))) }

/** Loads each mod on the classpath as Forge does. */
object ModLoader {
    /**
     * Reads the mod id from mods.toml, constructs the @Mod class with that id, subscribes its
     * @Mod.EventBusSubscriber classes on the Forge bus, then posts the lifecycle events. Gives the mods.
     */
    fun load(): List<Any> = classpathRoots("META-INF/mods.toml").map { root ->
        val modId = Regex("modId\\s*=\\s*\"([^\"]+)\"").find(Files.readString(root.resolve("META-INF/mods.toml")))!!.groupValues[1]
        val classes = Files.walk(root).use { paths ->
            paths.filter { it.toString().endsWith(".class") }
                .map { Class.forName(root.relativize(it).joinToString(".").removeSuffix(".class"), false, javaClass.classLoader) }.toList()
        }
        FMLJavaModLoadingContext.current = FMLJavaModLoadingContext()
        val mod = classes.first { it.getAnnotation(Mod::class.java)?.value == modId }.getConstructor().newInstance()
        classes.filter { it.getAnnotation(Mod.EventBusSubscriber::class.java)?.modid == modId }.forEach(MinecraftForge.EVENT_BUS::register)
        listOf(FMLCommonSetupEvent(), FMLClientSetupEvent(), InterModEnqueueEvent(), InterModProcessEvent())
            .forEach { FMLJavaModLoadingContext.current.modEventBus.post(it) }
        mod
    }
}
