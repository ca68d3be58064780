// Stand-in for JEI's tooltip under construction; JEI hands it in and shows its lines.
package mezz.jei.api.gui.builder;

import net.minecraft.network.chat.Component;

public interface ITooltipBuilder {
    void add(Component line);
}
