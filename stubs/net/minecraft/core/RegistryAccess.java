// Stand-in for Minecraft's access to a level's registries, which recipes take to build their result.
package net.minecraft.core;

public interface RegistryAccess {
}
