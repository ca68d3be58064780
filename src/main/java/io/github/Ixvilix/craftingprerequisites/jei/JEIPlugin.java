/*
 * Adds a JEI decorator to the crafting recipe category that marks each recipe whose output has a
 * rule in ClientRuleManager. For every shown recipe, draw looks up the rule by the output item's
 * registry id and renders the required item as an icon at (62, 0). decorateTooltips adds lines
 * only while the mouse is inside that same 16-pixel square, comparing the player's held amount
 * with the rule's count. Both methods hard-code the icon position, so the drawn spot and the hover
 * box must be changed together.
 */
package io.github.Ixvilix.craftingprerequisites.jei;

import io.github.Ixvilix.craftingprerequisites.client.ClientRuleManager;
import io.github.Ixvilix.craftingprerequisites.network.PrerequisiteRule;

import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.category.extensions.IRecipeCategoryDecorator;
import mezz.jei.api.registration.IAdvancedRegistration;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;

@JeiPlugin
public class JEIPlugin implements IModPlugin {

    /**
     * Id JEI uses to tell this plugin apart from others, so it must not clash with another
     * plugin's id.
     */
    private static final ResourceLocation UID =
            new ResourceLocation("craftingprerequisites", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {

        // The "minecraft"/"crafting" id ties the decorator to JEI's crafting category; with
        // another id it would decorate a different category or none.
        RecipeType<CraftingRecipe> craftingRecipeType =
                RecipeType.create("minecraft", "crafting", CraftingRecipe.class);

        registration.addRecipeCategoryDecorator(
                craftingRecipeType,
                new PrerequisiteDecorator()
        );
    }

    /**
     * Holds no state: each call looks the rule up again, so rules changed through
     * ClientRuleManager show on the next draw.
     */
    private static class PrerequisiteDecorator
            implements IRecipeCategoryDecorator<CraftingRecipe> {

        @Override
        public void draw(CraftingRecipe recipe,
                         IRecipeCategory<CraftingRecipe> recipeCategory,
                         IRecipeSlotsView recipeSlotsView,
                         GuiGraphics guiGraphics,
                         double mouseX,
                         double mouseY) {

            ItemStack output =
                    recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_());

            ResourceLocation outputId =
                    BuiltInRegistries.f_257033_.m_7981_(output.m_41720_());

            // Rules are keyed only by the output item id, so every recipe that yields the same
            // item gets the same icon and tooltip.
            Optional<PrerequisiteRule> ruleOptional =
                    ClientRuleManager.getRule(outputId);

            // No rule for this output means the recipe is drawn unchanged.
            if (ruleOptional.isEmpty()) return;

            PrerequisiteRule rule = ruleOptional.get();

            ItemStack required =
                    new ItemStack(BuiltInRegistries.f_257033_.m_7745_(rule.requiredItem()));

            // When this guard trips no icon is drawn, and buildTooltip makes the same check, so
            // that recipe also gets no tooltip lines.
            if (required.m_41619_()) return;

            // Position is relative to the recipe area; decorateTooltips repeats (62, 0) for its
            // hover box.
            int x = 62;
            int y = 0;    // Draw at top

            guiGraphics.m_280203_(required, x, y);
        }

        @Override
        public void decorateTooltips(ITooltipBuilder tooltip,
                                     CraftingRecipe recipe,
                                     IRecipeCategory<CraftingRecipe> recipeCategory,
                                     IRecipeSlotsView recipeSlotsView,
                                     double mouseX,
                                     double mouseY) {

            // Must stay equal to the position used in draw.
            int iconX = 62;
            int iconY = 0;

            // Only show tooltip when hovering over the icon area
            if (mouseX < iconX ||
                    mouseX >= iconX + 16 ||
                    mouseY < iconY ||
                    mouseY >= iconY + 16) {
                // The box is half-open, covering x from 62 up to but not including 78 and y from 0
                // up to 16; for example, mouseX 77.5 passes while 78.0 returns here.
                return;
            }

            ItemStack output =
                    recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_());

            ResourceLocation outputId =
                    BuiltInRegistries.f_257033_.m_7981_(output.m_41720_());

            // Repeats draw's lookup, since the two calls share nothing.
            ClientRuleManager.getRule(outputId).ifPresent(rule -> buildTooltip(tooltip, rule));
        }

        private void buildTooltip(ITooltipBuilder tooltip,
                                  PrerequisiteRule rule) {

            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // Without a local player there is no inventory to count, so no lines are added.
            if (player == null) return;

            ItemStack required =
                    new ItemStack(BuiltInRegistries.f_257033_.m_7745_(rule.requiredItem()));

            if (required.m_41619_()) return;

            tooltip.add(Component.m_237115_("tooltip.craftingprerequisites.title")
                    .m_130940_(ChatFormatting.GRAY));

            int currentAmount =
                    player.m_150109_().m_18947_(required.m_41720_());

            // For example, with a rule count of 3 and 2 held, hasEnough is false, so the line
            // starts with ❌, is red and ends in " (2)".
            boolean hasEnough = currentAmount >= rule.count();

            // Builds, for example, "✔ <item name> x 3 (5)", with the held amount in dark gray.
            MutableComponent line = Component.m_237113_(hasEnough ? "✔ " : "❌ ")
                    .m_7220_(required.m_41611_())
                    .m_130946_(" x " + rule.count())
                    .m_7220_(Component.m_237113_(" (" + currentAmount + ")")
                            .m_130940_(ChatFormatting.DARK_GRAY));

            // Green when the player holds at least the required count, red otherwise.
            tooltip.add(line.m_130940_(hasEnough
                    ? ChatFormatting.GREEN
                    : ChatFormatting.RED));

            tooltip.add(Component.m_237115_("tooltip.craftingprerequisites.not_consumed")
                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }
    }
}
