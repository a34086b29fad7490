// Stand-in for Minecraft: access to the dynamic registries, none of which are used here.
package net.minecraft.core;

public interface RegistryAccess {
}
