// Stand-in for JEI's plugin interface; JEI calls it while it registers.
package mezz.jei.api;

import mezz.jei.api.registration.IAdvancedRegistration;
import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    default void registerAdvanced(IAdvancedRegistration registration) {
    }
}
