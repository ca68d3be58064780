// Stand-in for Minecraft's resource manager, which a reload hands to its listeners.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
