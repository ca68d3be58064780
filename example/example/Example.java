// Plays the game's part (Minecraft, Forge, JEI and EMI) so that each feature of the mod runs here: see README.md.
package example;

import dev.emi.emi.api.widget.SlotWidget;
import io.github.Ixvilix.craftingprerequisites.Config;
import io.github.Ixvilix.craftingprerequisites.CraftingPrerequisites;
import io.github.Ixvilix.craftingprerequisites.ForgeEventSubscriber;
import io.github.Ixvilix.craftingprerequisites.client.ClientRuleManager;
import io.github.Ixvilix.craftingprerequisites.emi.EMIPlugin;
import io.github.Ixvilix.craftingprerequisites.jei.JEIPlugin;
import io.github.Ixvilix.craftingprerequisites.network.PrerequisiteRule;
import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.extensions.IRecipeCategoryDecorator;
import mezz.jei.api.registration.IAdvancedRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Runs the mod without the game. Static helpers register items, build the mod, set up the server
 * and client sides, and call the mod's event handlers and viewer plugins directly; main prints
 * what each feature does for every rule the config holds. start must run before any item lookup,
 * because until then the only registered id is minecraft:air.
 */
public class Example {
    /**
     * Paths registered under the minecraft namespace; config entries and tests can only name
     * these, since any other id resolves to the registry's default item.
     */
    public static final List<String> ITEMS =
            List.of("stick", "diamond", "iron_ingot", "book", "emerald", "diamond_pickaxe", "iron_sword");
    public static final Level SERVER_LEVEL = new Level(false);

    /** Registers the items, constructs the mod as Forge does and starts a server. */
    public static void start() {
        // Each path gets its own new Item, so items compare by identity and item() gives back the
        // same instance for the same id every time.
        ITEMS.forEach(path -> BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", path), new Item()));
        new CraftingPrerequisites();
        // From here on, code that asks ServerLifecycleHooks for the current server gets this
        // instance.
        ServerLifecycleHooks.setCurrentServer(new MinecraftServer());
    }

    public static Item item(ResourceLocation id) {
        // The registry's default-giving lookup: an id that was never registered, such as
        // minecraft:nothing_like_it, returns the air Item rather than null.
        return BuiltInRegistries.f_257033_.m_7745_(id);
    }

    /** A data reload: the listeners the mod adds are gathered and run. */
    public static void reload() {
        // The event collects the listeners the mod's handler adds, and each is run with a null
        // ResourceManager, so a listener here can use only what it reads itself, such as the
        // config file the tests write.
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        ForgeEventSubscriber.onAddReloadListener(event);
        event.getListeners().forEach(listener -> listener.m_6213_(null));
    }

    /** Takes one output from a grid of two sticks, carried as a click does. */
    public static ItemStack craft(Player player, Item output, CraftingContainer grid) {
        // Two sticks go into slot 0 before the event, overwriting what was there, so the handler
        // has grid contents to hand back. The tests expect the slot emptied and the sticks moved
        // to the inventory when the player is short, and the slot left at 2 otherwise.
        grid.m_6836_(0, new ItemStack(item(ResourceLocation.parse("minecraft:stick")), 2));
        ItemStack result = new ItemStack(output);
        // The result goes on the cursor and the same object is returned, so the caller sees the
        // count the handler leaves: 0 when the craft is taken back, 1 when it stands.
        player.f_36096_.setCarried(result);
        ForgeEventSubscriber.onItemCrafted(new PlayerEvent.ItemCraftedEvent(player, result, grid));
        return result;
    }

    /** Loads a client level with a local player, as joining a world does. */
    public static LocalPlayer client() {
        // One shared client instance; each call replaces its level and player with new ones, so
        // the returned player starts with an empty inventory and earlier client players are
        // dropped.
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = new Level(true);
        return minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_);
    }

    public static CraftingRecipe recipe(ResourceLocation output) {
        // A lambda recipe whose result ignores the registry access and resolves the output id on
        // each call; an unregistered output gives the air item.
        return registryAccess -> new ItemStack(item(output));
    }

    /** What JEI draws over the recipe, as "stack at x,y". */
    public static List<String> jeiDraws(IRecipeCategoryDecorator<CraftingRecipe> jei, CraftingRecipe recipe) {
        List<String> draws = new ArrayList<>();
        // Only the item-draw call is recorded. The category and slots view are null and the mouse
        // sits at 0,0, so the decorator must draw without them; the pickaxe rule gives "1
        // minecraft:book at 62,0".
        jei.draw(recipe, null, null, new GuiGraphics() {
            @Override
            public void m_280203_(ItemStack stack, int x, int y) {
                draws.add(stack + " at " + x + "," + y);
            }
        }, 0, 0);
        return draws;
    }

    @SuppressWarnings("unchecked")
    public static IRecipeCategoryDecorator<CraftingRecipe> jeiDecorator() {
        List<IRecipeCategoryDecorator<CraftingRecipe>> decorators = new ArrayList<>();
        new JEIPlugin().registerAdvanced(new IAdvancedRegistration() {
            @Override
            public <T> void addRecipeCategoryDecorator(RecipeType<T> type, IRecipeCategoryDecorator<T> decorator) {
                // Only the decorator for the minecraft:crafting category is kept; the unchecked
                // cast is there because that category's recipes are passed in as CraftingRecipe.
                if (type.uid().equals(new ResourceLocation("minecraft", "crafting"))) {
                    decorators.add((IRecipeCategoryDecorator<CraftingRecipe>) decorator);
                }
            }
        });
        // Throws IndexOutOfBoundsException if the plugin registered no crafting decorator.
        return decorators.get(0);
    }

    /** The slots that EMI's decorators add to the recipe. */
    public static List<SlotWidget> emiSlots(Object backingRecipe) {
        List<SlotWidget> slots = new ArrayList<>();
        // Each EMI decorator is applied once to a recipe whose backing recipe is the given object,
        // and every widget it adds is recorded and handed back unchanged. The tests pass a String
        // to stand for a non-crafting recipe and expect no slots.
        new EMIPlugin().register(decorator -> decorator.decorateRecipe(() -> backingRecipe, widget -> {
            slots.add(widget);
            return widget;
        }));
        return slots;
    }

    public static String describe(Component line) {
        // Expects a MutableComponent, otherwise it throws ClassCastException. The output is the
        // text, a space, then the style list, as in "Crafting prerequisite: [GRAY]".
        return line.getString() + " " + ((MutableComponent) line).getStyle();
    }

    public static void main(String[] args) {
        start();
        reload();
        // Copied so that later changes to Config's rules do not alter the list walked below.
        List<PrerequisiteRule> rules = new ArrayList<>(Config.getRules());
        System.out.println("Loaded " + rules.size() + " rules after the reload");
        // The second value shows whether the reload alone has already put the rule into
        // ClientRuleManager.
        rules.forEach(rule -> System.out.println("  " + rule + ", on the client: " + ClientRuleManager.getRule(rule.output()).isPresent()));

        ClientRuleManager.setRules(List.of()); // a client that joins holds no rules yet
        // The client was emptied just before, so any rule found after this line came from the
        // login.
        ForgeEventSubscriber.onPlayerLogin(new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer(SERVER_LEVEL)));
        rules.forEach(rule -> System.out.println("After login, on the client: " + rule.output() + " " + ClientRuleManager.getRule(rule.output()).isPresent()));

        for (PrerequisiteRule rule : rules) {
            // Two runs per rule, holding none and exactly the required count: a rule needing 3
            // books is tried with 0 and with 3.
            for (int held : new int[] {0, rule.count()}) {
                ServerPlayer player = new ServerPlayer(SERVER_LEVEL);
                // Adding copies the stack into the first empty slot and sets the passed stack's
                // count to 0.
                player.m_150109_().m_36054_(new ItemStack(item(rule.requiredItem()), held));
                // A fresh nine-slot grid for each run, because craft writes slot 0 and the handler
                // may empty it.
                CraftingContainer grid = new CraftingContainer(9);
                ItemStack result = craft(player, item(rule.output()), grid);
                System.out.println("Crafting " + rule.output() + " holding " + held + " " + rule.requiredItem()
                        + ": result count " + result.m_41613_() + ", inventory " + player.m_150109_().f_35974_.stream()
                        .filter(stack -> !stack.m_41619_()).toList() + ", grid " + grid + ", messages "
                        + player.messages.stream().map(Component::getString).toList());
            }
        }

        // The client player must exist before the viewers run; the tests expect tooltips to count
        // the required item in this player's inventory, which is empty here.
        client();
        IRecipeCategoryDecorator<CraftingRecipe> jei = jeiDecorator();
        for (PrerequisiteRule rule : rules) {
            CraftingRecipe recipe = recipe(rule.output());
            System.out.println("JEI draws " + jeiDraws(jei, recipe) + " on " + rule.output());
            // A mouse at 70,8 lies on the icon drawn at 62,0; the tests find tooltip lines for x
            // from 62 to 77 and none at 61 or 78.
            jei.decorateTooltips(line -> System.out.println("  JEI tooltip: " + describe(line)), recipe, null, null, 70, 8);
            for (SlotWidget slot : emiSlots(recipe)) {
                System.out.println("EMI slot " + slot.stack.itemStack() + " at (" + slot.x + ", " + slot.y + ") on " + rule.output());
                slot.tooltip.forEach(line -> System.out.println("  EMI tooltip: " + describe(line)));
            }
        }
    }
}
