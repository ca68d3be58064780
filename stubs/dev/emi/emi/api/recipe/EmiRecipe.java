// Stand-in for a recipe as EMI shows it; EMI hands it in.
package dev.emi.emi.api.recipe;

public interface EmiRecipe {
    /** The game's recipe behind this one, or null. */
    Object getBackingRecipe();
}
