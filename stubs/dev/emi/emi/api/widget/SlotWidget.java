// Stand-in for EMI's slot widget: a stack at a position, with extra tooltip lines.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class SlotWidget {
    public final EmiStack stack;
    public final int x;
    public final int y;
    public final List<Component> tooltip = new ArrayList<>();

    public SlotWidget(EmiStack stack, int x, int y) {
        this.stack = stack;
        this.x = x;
        this.y = y;
    }

    public SlotWidget appendTooltip(Component line) {
        tooltip.add(line);
        return this;
    }
}
