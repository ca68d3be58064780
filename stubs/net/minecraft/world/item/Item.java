// Stand-in for a Minecraft item type; the game's item registry names it.
package net.minecraft.world.item;

public class Item {
}
