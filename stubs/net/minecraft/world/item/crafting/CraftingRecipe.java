// Stand-in for Minecraft's crafting recipe: only its result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

public interface CraftingRecipe {
    ItemStack m_8043_(RegistryAccess registryAccess);
}
