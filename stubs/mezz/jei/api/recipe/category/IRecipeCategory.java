// Stand-in for a JEI recipe category; JEI hands it in.
package mezz.jei.api.recipe.category;

public interface IRecipeCategory<T> {
}
