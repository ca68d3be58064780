/*
 * Creates the mod's Forge network channel and registers its single message, PacketSyncRules.
 */
package io.github.Ixvilix.craftingprerequisites.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server each accept only a peer reporting version "1", so bumping it stops
     * mismatched installs from talking.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("craftingprerequisites", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids come from registration order starting at 0; new messages go after PacketSyncRules so its
     * id stays 0.
     */
    public static void register() {
        int id = 0;
        INSTANCE.registerMessage(
                id++,
                PacketSyncRules.class,
                PacketSyncRules::toBytes,
                PacketSyncRules::new,
                PacketSyncRules::handle
        );
    }
}
