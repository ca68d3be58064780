/*
 * Registers the prerequisite decorator with EMI so crafting recipes that have a rule show their
 * required item.
 */
package io.github.Ixvilix.craftingprerequisites.emi;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;

@EmiEntrypoint
public class EMIPlugin implements EmiPlugin {

    @Override
    public void register(EmiRegistry registry) {
        registry.addRecipeDecorator(new PrerequisiteRecipeDecorator());
    }
}
