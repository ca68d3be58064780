// Stand-in for Forge's registries: ITEMS is the game's one item registry.
package net.minecraftforge.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final DefaultedRegistry<Item> ITEMS = BuiltInRegistries.f_257033_;
}
