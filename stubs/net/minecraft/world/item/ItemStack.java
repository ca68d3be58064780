// Stand-in for Minecraft's stack of items: an item and a count, empty when air or counting zero.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Ignores tags, which Minecraft's also compares.
     */
    public static boolean m_150942_(ItemStack first, ItemStack second) {
        return first.item == second.item;
    }

    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public ItemStack m_41777_() {
        return new ItemStack(item, count);
    }

    public boolean m_41619_() {
        return item == null || item == BuiltInRegistries.f_257033_.getValue(new ResourceLocation("minecraft", "air")) || count <= 0;
    }

    /**
     * Shows the registry id as plain text, not the item's translated or custom name.
     */
    public Component m_41611_() {
        return Component.m_237113_(BuiltInRegistries.f_257033_.m_7981_(item).toString());
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + BuiltInRegistries.f_257033_.m_7981_(item);
    }
}
