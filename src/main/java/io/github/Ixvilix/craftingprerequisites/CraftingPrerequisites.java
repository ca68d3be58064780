package io.github.Ixvilix.craftingprerequisites;

import io.github.Ixvilix.craftingprerequisites.network.PacketHandler;

import net.minecraftforge.fml.common.Mod;

/**
 * Created by Forge at start-up; registers the rule sync message on the mod's channel.
 */
@Mod("craftingprerequisites")
public class CraftingPrerequisites {

    public CraftingPrerequisites() {
        PacketHandler.register();
    }
}
