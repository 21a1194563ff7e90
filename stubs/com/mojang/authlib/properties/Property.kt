// Stand-in for authlib (served with the host), not shipped: holds only what tgacore calls.
package com.mojang.authlib.properties

class Property(val name: String, val value: String?)
