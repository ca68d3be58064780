/*
 * Enforces the rules when items are crafted and keeps the clients' copies of the rules in step
 * with the server. On each data reload the config file is read again and the full rule list is
 * sent to all clients. On login the list is sent to that player alone. When a crafted item has a
 * rule, the required item is counted in the player's inventory but never consumed. If too few are
 * held, the result is taken back, the remaining grid ingredients are returned to the player or
 * dropped, and the rule's message is shown.
 */
package io.github.Ixvilix.craftingprerequisites;

import io.github.Ixvilix.craftingprerequisites.network.PacketHandler;
import io.github.Ixvilix.craftingprerequisites.network.PacketSyncRules;
import io.github.Ixvilix.craftingprerequisites.network.PrerequisiteRule;

import java.util.ArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "craftingprerequisites")
public class ForgeEventSubscriber {

    @SubscribeEvent
    public static void onAddReloadListener(AddReloadListenerEvent event) {
        // Runs on every resource reload, so editing the JSON and reloading applies the new rules
        // without a restart.
        event.addListener((ResourceManagerReloadListener) resourceManager -> {
            Config.load();
            // Sync rules to all clients when they are reloaded
            if (ServerLifecycleHooks.getCurrentServer() != null) {
                // The ArrayList copy gives the packet a snapshot that later changes to the map do
                // not affect.
                PacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new PacketSyncRules(new ArrayList<>(Config.getRules())));
            }
        });
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Sends the current rules to this player only, so a player who joins after a reload
            // still gets them.
            PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PacketSyncRules(new ArrayList<>(Config.getRules())));
        }
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack craftedStack = event.getCrafting();
        Player player = event.getEntity();

        if (player.m_9236_().f_46443_) return;

        ResourceLocation craftedItemId = ForgeRegistries.ITEMS.getKey(craftedStack.m_41720_());
        PrerequisiteRule rule = Config.getRule(craftedItemId);

        if (rule == null) return;

        Item requiredItem = ForgeRegistries.ITEMS.getValue(rule.requiredItem());
        // A null lookup ends the check, so the craft goes through unchecked.
        if (requiredItem == null) return;

        int countInInventory = 0;

        // Only count the items, don't try to consume them.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == requiredItem) {
                // Sizes of all matching stacks are summed; for example stacks of 3 and 2 give 5,
                // which passes a rule with count 4.
                countInInventory += stack.m_41613_();
            }
        }

        // If the player doesn't have ENOUGH, cancel the entire result and its side effects.
        if (countInInventory < rule.count()) {
            // The copy is taken before craftedStack is zeroed below, so it keeps the original size
            // used for matching and as the count to remove.
            ItemStack stackToFind = craftedStack.m_41777_();
            int countToRemove = stackToFind.m_41613_();

            ItemStack carried = player.f_36096_.m_142621_();
            // When nothing is carried, the result is looked for in the inventory by matching
            // stacks equal to the copy, up to its original size.
            if (carried.m_41619_()) {
                craftedStack.m_41764_(0);
                player.m_150109_().m_36022_(itemStack -> ItemStack.m_150942_(itemStack, stackToFind), countToRemove, player.f_36095_.m_39730_());
            } else {
                // A result merged into a carried stack is taken off it.
                carried.m_41764_(carried.m_41613_() - countToRemove);
                craftedStack.m_41764_(0);
            }

            // The remaining ingredients in the grid are moved into the player's inventory, or dropped
            // when it is full, and their slots are emptied.
            if (event.getInventory() instanceof CraftingContainer craftMatrix) {
                // Every grid slot is visited, and empty slots are left as they are.
                for (int i = 0; i < craftMatrix.m_6643_(); i++) {
                    ItemStack ingredient = craftMatrix.m_8020_(i);
                    if (!ingredient.m_41619_()) {
                        // A copy is handed over because the slot is cleared right after.
                        ItemStack refund = ingredient.m_41777_();
                        if (!player.m_150109_().m_36054_(refund)) player.m_36176_(refund, false);
                        craftMatrix.m_6836_(i, ItemStack.f_41583_);
                    }
                }
            }

            // Sent as a literal component, so the § formatting codes in the message text are shown
            // as written.
            player.m_213846_(Component.m_237113_(rule.message()));
        }
        // If they have enough, do NOTHING. The game handles consumption automatically.
    }
}
