// Stand-in for a player's 36-slot inventory: adds, counts and removes stacks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    /** Puts the stack into the first empty slot; false when there is none. */
    public boolean m_36054_(ItemStack stack) {
        // The game first merges into matching stacks and caps each slot at its stack size.
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        }
        return false;
    }

    public int m_18947_(Item item) {
        return f_35974_.stream().filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    /** Takes up to max matching items, from the slots first and then from the given container. */
    public int m_36022_(Predicate<ItemStack> matches, int max, Container container) {
        List<ItemStack> stacks = new ArrayList<>(f_35974_);
        for (int i = 0; i < container.m_6643_(); i++) {
            stacks.add(container.m_8020_(i));
        }
        int removed = 0;
        for (ItemStack stack : stacks) {
            if (matches.test(stack)) {
                int taken = Math.min(max - removed, stack.m_41613_());
                stack.m_41764_(stack.m_41613_() - taken);
                removed += taken;
            }
        }
        return removed;
    }
}
