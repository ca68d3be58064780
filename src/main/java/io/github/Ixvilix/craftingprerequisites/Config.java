/*
 * Loads crafting prerequisite rules from a JSON file in the config directory into one static map
 * keyed by output id, which getRule and getRules read. load clears the map, writes an empty JSON
 * array if the file is absent, then parses the file as a list of RawRule entries. Each entry is
 * converted to a PrerequisiteRule, and entries missing a field or with an id that fails to parse
 * are skipped. A missing count defaults to 1 and a missing message to a red fallback text. A read
 * or parse error is logged and leaves the rules cleared.
 */
package io.github.Ixvilix.craftingprerequisites;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.mojang.logging.LogUtils;

import io.github.Ixvilix.craftingprerequisites.network.PrerequisiteRule;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

public class Config {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("crafting_prerequisites.json");

    /**
     * Keyed by the rule's output id, so when two entries share an output the later one in the file
     * replaces the earlier one.
     */
    private static final Map<ResourceLocation, PrerequisiteRule> rules = new HashMap<>();

    public static PrerequisiteRule getRule(ResourceLocation output) {
        return rules.get(output);
    }

    public static Collection<PrerequisiteRule> getRules() {
        // Returns the map's live values view, so a later load changes what it shows; the sync code
        // copies it into a new list before sending.
        return rules.values();
    }

    public static void load() {
        // Cleared first so rules removed from the file do not survive a reload, and so a failed
        // read leaves no rules at all.
        rules.clear();
        if (Files.notExists(CONFIG_PATH)) {
            createDefaultConfig();
        }

        // If createDefaultConfig could not write the file, opening it throws an IOException, which
        // the catch below logs.
        try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
            Type listType = new TypeToken<ArrayList<RawRule>>() {}.getType();
            List<RawRule> rawRules = GSON.fromJson(reader, listType);

            // Gson yields null for an empty file, which ends the load with no rules.
            if (rawRules == null) {
                LOGGER.warn("crafting_prerequisites.json is empty or malformed.");
                return;
            }

            for (RawRule rawRule : rawRules) {
                if (rawRule.output == null || rawRule.required_item == null) {
                    LOGGER.error("Skipping invalid rule in crafting_prerequisites.json: 'output' and 'required_item' are required.");
                    continue;
                }
                // A null result from m_135820_ for either id sends the entry to the skip below.
                ResourceLocation output = ResourceLocation.m_135820_(rawRule.output);
                ResourceLocation requiredItem = ResourceLocation.m_135820_(rawRule.required_item);
                if (output == null || requiredItem == null) {
                    LOGGER.error("Skipping rule with an invalid id in crafting_prerequisites.json: {} / {}", rawRule.output, rawRule.required_item);
                    continue;
                }
                // Count is an Integer so an absent key can be told apart from 0; for example an
                // entry with only output and required_item gets a count of 1.
                int count = rawRule.count != null ? rawRule.count : 1;
                String message = rawRule.message != null ? rawRule.message : "§cYou don't have the required items to craft this.§r";
                rules.put(output, new PrerequisiteRule(output, requiredItem, count, message));
            }
            LOGGER.info("Loaded {} crafting prerequisite rules.", rules.size());
        } catch (IOException | JsonParseException e) {
            LOGGER.error("Failed to read or parse crafting_prerequisites.json. Rules will not be applied.", e);
        }
    }

    private static void createDefaultConfig() {
        try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
            // Writes an empty JSON array, which loads as zero rules.
            GSON.toJson(new ArrayList<RawRule>(), writer);
            LOGGER.info("Created default config file at {}", CONFIG_PATH);
        } catch (IOException e) {
            LOGGER.error("Failed to create default config file.", e);
        }
    }

    /**
     * Field names match the JSON keys exactly, required_item included, because Gson binds fields
     * by name.
     */
    private static class RawRule {
        String output;
        String required_item;
        Integer count;
        String message;
    }
}
