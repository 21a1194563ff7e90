/*
 * Compares item stacks, reads and writes their lore, and drops stacks into a server level. Both
 * weakEqualTo and weakEqualToMinimum first apply their own count rule and then defer to
 * weakEqualIgnoreQuantity for the item and NBT checks. Lore lives in the stack tag as JSON text
 * strings under display/Lore; getLore parses them and setLore writes them back. The collection
 * spawnAt overloads end in ServerLevel.spawnItem, and the entity overload first resolves the
 * entity's server level and position.
 */
package tga.core.util

import java.util.concurrent.ThreadLocalRandom

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.phys.Vec3

import tga.core.extensions.nbtGetKeys
import tga.core.extensions.nbtGetString
import tga.core.extensions.nbtHasKey

fun ItemStack.weakEqualTo(stack: ItemStack, checkQuantity: Boolean = true, checkNbt: Boolean = false): Boolean {
    if (checkQuantity && this.count != stack.count) return false
    return weakEqualIgnoreQuantity(stack, checkNbt)
}

fun ItemStack.weakEqualIgnoreQuantity(stack: ItemStack, checkNbt: Boolean = false): Boolean {
    if (this.item != stack.item) return false
    if (checkNbt) {
        // The NBT check runs in one direction only: keys present just on the other stack never
        // cause a mismatch, and values are compared through nbtGetString.
        val nbtKeys = this.nbtGetKeys()
        for (key in nbtKeys) {
            if (!stack.nbtHasKey(key)) return false
            if (stack.nbtGetString(key) != this.nbtGetString(key)) return false
        }
    }
    return true
}

fun ItemStack.weakEqualToMinimum(stack: ItemStack, checkQuantity: Boolean = true, checkNbt: Boolean = false): Boolean {
    // The quantity check fails only when this stack holds more items. For example, 3 or 5
    // against 5 pass, while 6 against 5 fails.
    if (checkQuantity && this.count > stack.count) return false
    return weakEqualIgnoreQuantity(stack, checkNbt)
}

fun ItemStack.getLore(): List<MutableComponent> {
    val tag = this.tag
    val displayInfo = tag?.get("display") as? CompoundTag
    // A missing tag, display compound or Lore list becomes an empty list, so the result is then
    // empty.
    val loreNbt = (displayInfo?.get("Lore") as ListTag?) ?: ListTag()
    val text = mutableListOf<MutableComponent>()
    for (i in 0 until loreNbt.size) {
        val s = loreNbt.getString(i)
        val textComponent = Component.Serializer.fromJson(s)
        // Entries that do not parse to a component are dropped, so the result can be shorter than
        // the stored list.
        if (textComponent != null) {
            text.add(textComponent)
        }
    }
    return text
}

fun ItemStack.setLore(nextLore: List<MutableComponent>) {
    val tag = this.orCreateTag
    // The existing display compound is reused so its other keys are kept, while Lore is replaced
    // as a whole.
    val displayInfo = (tag["display"] as CompoundTag?) ?: CompoundTag()
    val lore = ListTag()
    for (line in nextLore) {
        // Each line becomes a JSON string, and the temporary compound turns that string into a tag
        // that the list can hold.
        val tagRawJson = CompoundTag()
        tagRawJson.putString("tag", Component.Serializer.toJson(line))
        lore.add(tagRawJson["tag"])
    }
    displayInfo.put("Lore", lore)
    // Writing display back is needed when it was just created above.
    tag.put("display", displayInfo)
}

fun ItemStack.spawnAt(entity: LivingEntity) {
    entity.spawnAtLocation(this)
}

fun ServerLevel.spawnItem(stack: ItemStack, position: Vec3) {
    val newEntity = ItemEntity(this, position.x, position.y, position.z, stack)
    this.addFreshEntity(newEntity)
}

fun Collection<ItemStack?>.spawnAt(world: ServerLevel, position: Vec3, spread: Boolean = true) {
    for (stack in this) {
        // Null entries are skipped.
        if (stack == null) continue
        if (spread) {
            // x and z vary by up to 2 either way, and y only upward. From (10, 64, 10), an item
            // lands within x 8..12, y 64..66, z 8..12.
            val x = ThreadLocalRandom.current().nextDouble(-2.0, 2.0)
            val y = ThreadLocalRandom.current().nextDouble(0.0, 2.0)
            val z = ThreadLocalRandom.current().nextDouble(-2.0, 2.0)
            val spreadPosition = position.add(Vec3(x, y, z))
            world.spawnItem(stack, spreadPosition)
        } else {
            world.spawnItem(stack, position)
        }
    }
}

fun Collection<ItemStack?>.spawnAt(entity: LivingEntity, spread: Boolean = true) {
    // When the entity's level is not a server level, nothing is spawned.
    val level = entity.level as? ServerLevel ?: return
    val vec = entity.position()
    this.spawnAt(level, vec, spread)
}

fun ItemStack.getDisplayNameAlt(): Component {
    return this.displayName
}
