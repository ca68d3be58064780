/*
 * JUnit tests that drive the mod through the Example host. The game is started once. Before each
 * test the client rule cache is emptied, the config file is rewritten with one rule
 * (diamond_pickaxe needs 3 minecraft:book, message "need books") and reloaded, and a fresh client
 * player is loaded. Tests then fire the mod's event handlers or call the JEI and EMI hooks
 * directly, and check rules, inventories, grids, chat messages and tooltip lines. The config file,
 * Config and ClientRuleManager are shared static state, so each test relies on that reset and does
 * not restore what it changes.
 */
package io.github.Ixvilix.craftingprerequisites;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.Example;
import io.github.Ixvilix.craftingprerequisites.client.ClientRuleManager;
import io.github.Ixvilix.craftingprerequisites.network.PrerequisiteRule;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CraftingPrerequisitesTest {
    /**
     * The file each reload reads; reloadWith overwrites it whole before reloading.
     */
    static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("crafting_prerequisites.json");
    /**
     * Matches the JSON written before each test: the bare output "diamond_pickaxe" is expected to
     * gain the minecraft namespace.
     */
    static final PrerequisiteRule PICKAXE_RULE = new PrerequisiteRule(id("diamond_pickaxe"), id("book"), 3, "need books");

    @BeforeAll
    static void startGame() {
        Example.start();
    }

    @BeforeEach
    void pickaxeNeedsThreeBooks() throws IOException {
        // Emptied first, so reloadSendsRulesToClient proves that the reload itself fills the
        // client cache.
        ClientRuleManager.setRules(List.of());
        reloadWith("[{\"output\": \"diamond_pickaxe\", \"required_item\": \"minecraft:book\", \"count\": 3, \"message\": \"need books\"}]");
        // A new client player with an empty inventory, so JEI tooltips start at a held count of
        // (0).
        Example.client();
    }

    static ResourceLocation id(String path) {
        return new ResourceLocation("minecraft", path);
    }

    static Item item(String path) {
        return Example.item(id(path));
    }

    static void reloadWith(String json) throws IOException {
        Files.writeString(CONFIG, json);
        Example.reload();
    }

    static ServerPlayer playerHolding(int books) {
        ServerPlayer player = new ServerPlayer(Example.SERVER_LEVEL);
        player.m_150109_().m_36054_(new ItemStack(item("book"), books));
        return player;
    }

    static List<String> jeiTooltip(double mouseX) {
        List<String> lines = new ArrayList<>();
        // mouseY stays at 8 and only mouseX varies; the tests place the icon's hover range at x 62
        // to 77.
        Example.jeiDecorator().decorateTooltips(line -> lines.add(Example.describe(line)),
                Example.recipe(id("diamond_pickaxe")), null, null, mouseX, 8);
        return lines;
    }

    // Features

    @Test
    void reloadLoadsRules() {
        assertEquals(PICKAXE_RULE, Config.getRule(id("diamond_pickaxe")));
    }

    @Test
    void reloadSendsRulesToClient() {
        assertEquals(Optional.of(PICKAXE_RULE), ClientRuleManager.getRule(id("diamond_pickaxe")));
    }

    @Test
    void loginSendsRules() {
        ClientRuleManager.setRules(List.of());
        ForgeEventSubscriber.onPlayerLogin(new PlayerEvent.PlayerLoggedInEvent(playerHolding(0)));
        assertEquals(Optional.of(PICKAXE_RULE), ClientRuleManager.getRule(id("diamond_pickaxe")));
    }

    @Test
    void craftingShortCancelsResultReturnsGridAndSendsMessageWhileEnoughChangesNothing() {
        // With 2 books against a rule needing 3, the craft is expected to be undone: result count
        // 0, the two grid sticks back in the inventory, slot 0 empty, and one "need books"
        // message.
        ServerPlayer shortPlayer = playerHolding(2);
        CraftingContainer grid = new CraftingContainer(9);
        assertEquals(0, Example.craft(shortPlayer, item("diamond_pickaxe"), grid).m_41613_());
        assertEquals(2, shortPlayer.m_150109_().m_18947_(item("stick")));
        assertTrue(grid.m_8020_(0).m_41619_());
        assertEquals(List.of("need books"), shortPlayer.messages.stream().map(Component::getString).toList());

        ServerPlayer player = playerHolding(3);
        // The same grid is reused because craft refills slot 0 with two sticks; holding 3 books,
        // nothing changes and the books are not consumed.
        assertEquals(1, Example.craft(player, item("diamond_pickaxe"), grid).m_41613_());
        assertEquals(3, player.m_150109_().m_18947_(item("book")));
        assertEquals(2, grid.m_8020_(0).m_41613_());
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void jeiDrawsRequiredItemAndColoursTooltip() {
        assertEquals(List.of("1 minecraft:book at 62,0"), Example.jeiDraws(Example.jeiDecorator(), Example.recipe(id("diamond_pickaxe"))));
        assertEquals(List.of("Crafting prerequisite: [GRAY]", "❌ minecraft:book x 3 (0) [RED]",
                "Not consumed when crafting [DARK_GRAY, ITALIC]"), jeiTooltip(62));
        // client() makes a new player, and the tooltip reads the current one, which now holds 3
        // books.
        Example.client().m_150109_().m_36054_(new ItemStack(item("book"), 3));
        assertEquals("✔ minecraft:book x 3 (3) [GREEN]", jeiTooltip(77).get(1));
    }

    @Test
    void emiAddsRequiredItemSlotWithTooltip() {
        Example.client().m_150109_().m_36054_(new ItemStack(item("book"), 3));
        var slot = Example.emiSlots(Example.recipe(id("diamond_pickaxe"))).get(0);
        assertEquals("1 minecraft:book at 62,0", slot.stack.itemStack() + " at " + slot.x + "," + slot.y);
        assertEquals(List.of("Crafting prerequisite: [GRAY]", "✔ minecraft:book x 3 (3) [GREEN]",
                "Not consumed when crafting [DARK_GRAY, ITALIC]"), slot.tooltip.stream().map(Example::describe).toList());
    }

    // Config

    @Test
    void missingFileIsWrittenEmptyAndLoadsNoRules() throws IOException {
        // With no file, the reload is expected to create it containing "[]".
        Files.delete(CONFIG);
        Example.reload();
        assertEquals("[]", Files.readString(CONFIG));
        assertTrue(Config.getRules().isEmpty());
    }

    @Test
    void entriesTakeDefaultsSkipInvalidAndLaterWins() throws IOException {
        // Four entries. The first takes the defaults, count 1 and the standard message. The second
        // lacks required_item and the third's upper-case "Stick" is not a valid id, so both are
        // skipped. The fourth replaces the setup's book rule, leaving 2 rules.
        reloadWith("[{\"output\": \"iron_sword\", \"required_item\": \"emerald\"}, {\"output\": \"stick\"}, {\"output\": \"Stick\", \"required_item\": \"emerald\"},"
                + " {\"output\": \"diamond_pickaxe\", \"required_item\": \"emerald\", \"count\": 2}]");
        assertEquals(2, Config.getRules().size());
        assertEquals(new PrerequisiteRule(id("iron_sword"), id("emerald"), 1,
                "§cYou don't have the required items to craft this.§r"), Config.getRule(id("iron_sword")));
        assertEquals(id("emerald"), Config.getRule(id("diamond_pickaxe")).requiredItem());
    }

    @Test
    void emptyOrMalformedFileClearsRules() throws IOException {
        reloadWith("");
        assertTrue(Config.getRules().isEmpty());
        // Setup runs again between the cases so that the malformed file clears a real rule, not an
        // already empty list.
        pickaxeNeedsThreeBooks();
        reloadWith("[{\"output\": ");
        assertTrue(Config.getRules().isEmpty());
    }

    // Crafting

    @Test
    void craftingShortTakesBackOnlyTheResultAndDropsWhatDoesNotFit() {
        // The player has no carried stack, so the crafted pickaxe is expected to be taken back
        // from the inventory instead.
        ServerPlayer player = playerHolding(0);
        player.m_150109_().m_36054_(new ItemStack(item("diamond_pickaxe")));
        ForgeEventSubscriber.onItemCrafted(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(item("diamond_pickaxe")), new CraftingContainer(9)));
        assertEquals(0, player.m_150109_().m_18947_(item("diamond_pickaxe")));

        // Filling the inventory with emeralds leaves no room, so the two sticks handed back from
        // the grid are expected in player.dropped.
        for (int i = 0; i < 36; i++) player.m_150109_().m_36054_(new ItemStack(item("emerald")));
        ItemStack carried = new ItemStack(item("diamond_pickaxe"), 2);
        player.f_36096_.setCarried(carried);
        CraftingContainer grid = new CraftingContainer(9);
        grid.m_6836_(0, new ItemStack(item("stick"), 2));
        ForgeEventSubscriber.onItemCrafted(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(item("diamond_pickaxe")), grid));
        // Two are carried but one was crafted, so only one is taken back and one stays.
        assertEquals(1, carried.m_41613_());
        assertEquals("[2 minecraft:stick]", player.dropped.toString());
    }

    @Test
    void noRuleUnregisteredItemOrClientSideLeavesCraftAlone() throws IOException {
        // Three cases are left alone: a client-side player, an output without a rule, and a rule
        // whose required item is not registered.
        assertEquals(1, Example.craft(Example.client(), item("diamond_pickaxe"), new CraftingContainer(9)).m_41613_());
        assertEquals(1, Example.craft(playerHolding(0), item("iron_sword"), new CraftingContainer(9)).m_41613_());
        reloadWith("[{\"output\": \"diamond_pickaxe\", \"required_item\": \"nothing_like_it\"}]");
        assertEquals(1, Example.craft(playerHolding(0), item("diamond_pickaxe"), new CraftingContainer(9)).m_41613_());
    }

    // Recipe viewers

    @Test
    void jeiTooltipIsEmptyOffTheIcon() {
        // x 61 and 78 lie just outside the icon's hover range of 62 to 77.
        assertTrue(jeiTooltip(61).isEmpty());
        assertTrue(jeiTooltip(78).isEmpty());
    }

    @Test
    void emiLeavesNonCraftingRecipeAlone() {
        assertTrue(Example.emiSlots("a smelting recipe").isEmpty());
    }
}
