/*
 * For each EMI crafting recipe whose result has a rule in ClientRuleManager, adds a slot showing
 * the required item. The slot's tooltip compares the rule's count with the amount the local player
 * holds. The result id is taken from the recipe's result through the item registry and looked up
 * in the rules the server synced. Recipes that are not crafting recipes, have no rule, or whose
 * required item gives an empty stack are left undecorated.
 */
package io.github.Ixvilix.craftingprerequisites.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeDecorator;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.WidgetHolder;

import io.github.Ixvilix.craftingprerequisites.client.ClientRuleManager;
import io.github.Ixvilix.craftingprerequisites.network.PrerequisiteRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;

public class PrerequisiteRecipeDecorator implements EmiRecipeDecorator {

    @Override
    public void decorateRecipe(EmiRecipe recipe, WidgetHolder widgets) {
        if (!(recipe.getBackingRecipe() instanceof CraftingRecipe craftingRecipe)) {
            return; // Only crafting recipes are decorated.
        }

        ItemStack resultItemStack = craftingRecipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_());
        ResourceLocation resultId = BuiltInRegistries.f_257033_.m_7981_(resultItemStack.m_41720_());

        Optional<PrerequisiteRule> ruleOptional = ClientRuleManager.getRule(resultId);
        if (ruleOptional.isEmpty()) {
            return; // No rule for this recipe, do nothing.
        }

        PrerequisiteRule rule = ruleOptional.get();
        ItemStack prerequisiteItemStack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(rule.requiredItem()));

        if (prerequisiteItemStack.m_41619_()) {
            return; // The required item doesn't exist.
        }

        // The slot is placed at x 62, y 0 in the recipe's widget area.
        SlotWidget prerequisiteSlot = new SlotWidget(EmiStack.of(prerequisiteItemStack), 62, 0);

        // Lines are appended in list order, so the title comes first.
        for (Component line : buildTooltip(rule, prerequisiteItemStack)) {
            prerequisiteSlot.appendTooltip(line);
        }

        widgets.add(prerequisiteSlot);
    }

    private List<Component> buildTooltip(PrerequisiteRule rule, ItemStack prerequisiteItemStack) {
        List<Component> tooltip = new ArrayList<>();
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // With no local player, the empty list leaves the slot with no tooltip lines.
        if (player == null) return tooltip;

        tooltip.add(Component.m_237115_("tooltip.craftingprerequisites.title").m_130940_(ChatFormatting.GRAY));

        int playerAmount = player.m_150109_().m_18947_(prerequisiteItemStack.m_41720_());
        // For example, holding 3 against a count of 4 gives a red ❌ line, and 4 or more gives a
        // green ✔ line.
        boolean hasEnough = playerAmount >= rule.count();

        // Renders as, for example, "✔ Name x 4 (5)", with the held amount in dark gray.
        MutableComponent line = Component.m_237113_(hasEnough ? "✔ " : "❌ ")
            .m_7220_(prerequisiteItemStack.m_41611_())
            .m_130946_(" x " + rule.count())
            .m_7220_(Component.m_237113_(" (" + playerAmount + ")").m_130940_(ChatFormatting.DARK_GRAY));

        tooltip.add(line.m_130940_(hasEnough ? ChatFormatting.GREEN : ChatFormatting.RED));
        // Matches the server side, which only counts the required item and never takes it.
        tooltip.add(Component.m_237115_("tooltip.craftingprerequisites.not_consumed").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));

        return tooltip;
    }
}
