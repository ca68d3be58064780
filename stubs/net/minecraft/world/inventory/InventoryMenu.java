// Stand-in for the player's own inventory menu, with its 2x2 crafting grid.
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new CraftingContainer(4);

    public CraftingContainer m_39730_() {
        return craftSlots;
    }
}
