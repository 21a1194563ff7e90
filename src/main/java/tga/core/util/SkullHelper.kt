package tga.core.util

import com.mojang.authlib.GameProfile

import net.minecraft.nbt.NbtUtils
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/**
 * Builds a player head stack whose SkullOwner tag holds the given profile.
 */
object SkullHelper {

    fun createSkull(profile: GameProfile): ItemStack? {
        val stack = ItemStack(Items.PLAYER_HEAD)
        val nbt = stack.orCreateTag ?: return null
        // getCompound gives a detached empty compound when the key is absent, so the put below is
        // needed.
        val skullOwnerTag = nbt.getCompound("SkullOwner")
        NbtUtils.writeGameProfile(skullOwnerTag, profile)
        nbt.put("SkullOwner", skullOwnerTag)
        return stack
    }
}
