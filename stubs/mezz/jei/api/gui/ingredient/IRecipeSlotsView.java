// Stand-in for JEI's view of a shown recipe's slots; JEI hands it in.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
