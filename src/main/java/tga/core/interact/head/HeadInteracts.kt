package tga.core.interact.head

import com.mojang.authlib.GameProfile

import java.util.HashMap
import java.util.UUID

object HeadInteracts {
    /**
     * Both maps are filled only by HeadInteractBlock.register and keep the first head stored per
     * key.
     */
    val uuids = HashMap<UUID, HeadInteractBlock>()
    val ids = HashMap<String, HeadInteractBlock>()

    /**
     * Looks up the head registered under the uuid of the given profile
     */
    fun getHeadInteractFromProfile(gameProfile: GameProfile): HeadInteractBlock? {
        // Returns null when no head was registered under that uuid.
        return uuids[gameProfile.id]
    }
}
