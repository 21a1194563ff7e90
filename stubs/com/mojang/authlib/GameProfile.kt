// Stand-in for authlib (served with the host), not shipped: holds only what tgacore calls.
package com.mojang.authlib

import com.google.common.collect.LinkedHashMultimap
import com.google.common.collect.Multimap
import com.mojang.authlib.properties.Property
import java.util.UUID

class GameProfile(val id: UUID, val name: String?) {
    val properties: Multimap<String, Property> = LinkedHashMultimap.create()
}
