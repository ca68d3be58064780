/*
 * Network message carrying the complete rule list, which on arrival is handed to
 * ClientRuleManager.setRules.
 */
package io.github.Ixvilix.craftingprerequisites.network;

import io.github.Ixvilix.craftingprerequisites.client.ClientRuleManager;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record PacketSyncRules(
        List<PrerequisiteRule> rules
) {

    /**
     * Decoding constructor that reads the list in the same order toBytes writes it, each element
     * through PrerequisiteRule.fromBytes.
     */
    public PacketSyncRules(FriendlyByteBuf buf) {
        this(buf.m_236845_(PrerequisiteRule::fromBytes));
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_236828_(rules, (b, rule) -> rule.toBytes(b));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers setRules to the game's main thread rather than running it on the
        // network thread.
        ctx.get().enqueueWork(() ->
                ClientRuleManager.setRules(rules)
        );
        ctx.get().setPacketHandled(true);
    }
}
