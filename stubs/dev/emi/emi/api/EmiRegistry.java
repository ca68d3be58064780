// Stand-in for EMI's registry; EMI hands it in.
package dev.emi.emi.api;

import dev.emi.emi.api.recipe.EmiRecipeDecorator;

public interface EmiRegistry {
    void addRecipeDecorator(EmiRecipeDecorator decorator);
}
