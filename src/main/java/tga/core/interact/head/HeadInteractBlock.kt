package tga.core.interact.head

import com.mojang.authlib.GameProfile
import com.mojang.authlib.properties.Property

import java.util.UUID

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

import tga.core.Core
import tga.core.interact.BlockInteractable
import tga.core.tier.Tier
import tga.core.tier.Tiers
import tga.core.util.SkullHelper

/**
 * @param id the id the head is registered under
 * @param uuid the uuid the head will have
 * @param textures the value of the head's "textures" profile property
 * @param tier the tier of the item to be created
 */
abstract class HeadInteractBlock(
    val id: String,
    val uuid: UUID,
    val textures: String? = null,
    val tier: Tier = Tiers.getUNCOMMON()
) {
    abstract val interactable: BlockInteractable

    fun register(): HeadInteractBlock {
        // putIfAbsent keeps the first registration, so a later head with the same uuid or id is
        // not stored in that map. The two maps can then point at different heads, and register
        // still returns this.
        HeadInteracts.uuids.putIfAbsent(uuid, this)
        HeadInteracts.ids.putIfAbsent(id, this)
        return this
    }

    val blockType: Block get() = Blocks.f_50316_

    private val profile: GameProfile
        get() {
            // A new profile is built on every read, so each created head gets its own profile. A
            // null textures value is passed to Property unchanged.
            val profile = GameProfile(uuid, null)
            profile.properties.put("textures", Property("textures", textures))
            return profile
        }

    val head: ItemStack
        get() {
            val stack = SkullHelper.createSkull(profile)
            // Callers always get a non-null stack. When the skull cannot be created, the failure
            // is logged with the id.
            if(stack == null) Core.logger.error("unable to retrieve skull with id $id")
            // so if stack is null -> air
            return stack ?: ItemStack.f_41583_
        }
}
