// Stand-in for a Minecraft player: level, inventory, menus, the chat messages sent to it and the stacks it drops.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player {
    public final InventoryMenu f_36095_ = new InventoryMenu();
    public AbstractContainerMenu f_36096_ = f_36095_;
    public final List<Component> messages = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final Level level;

    protected Player(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Only records the message, sending nothing.
     */
    public void m_213846_(Component message) {
        messages.add(message);
    }

    /**
     * Only records the stack; Minecraft's drop spawns an item entity.
     */
    public void m_36176_(ItemStack stack, boolean traceItem) {
        dropped.add(stack);
    }
}
