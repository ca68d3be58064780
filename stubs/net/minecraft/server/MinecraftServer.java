// Stand-in for the Minecraft server, which is not rebuilt: the host sets one to say a server runs.
package net.minecraft.server;

public class MinecraftServer {
}
