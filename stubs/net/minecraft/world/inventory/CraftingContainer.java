// Stand-in for Minecraft's crafting grid: a fixed number of slots, empty at first.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer implements Container {
    private final List<ItemStack> slots;

    public CraftingContainer(int size) {
        slots = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    @Override
    public int m_6643_() {
        return slots.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        // A slot past the end throws here; Minecraft's grid gives the empty stack.
        return slots.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        slots.set(slot, stack);
    }

    @Override
    public String toString() {
        return slots.toString();
    }
}
