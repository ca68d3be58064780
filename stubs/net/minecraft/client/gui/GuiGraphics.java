// Stand-in for Minecraft's renderer, which is not rebuilt: it draws nothing, and a host overrides it to see the draws.
package net.minecraft.client.gui;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public void m_280203_(ItemStack stack, int x, int y) {
    }
}
