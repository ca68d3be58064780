// Stand-in for EMI's decorator, which adds widgets to each recipe shown.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.widget.WidgetHolder;

public interface EmiRecipeDecorator {
    void decorateRecipe(EmiRecipe recipe, WidgetHolder widgets);
}
