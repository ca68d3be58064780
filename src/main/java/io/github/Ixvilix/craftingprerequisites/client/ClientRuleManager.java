package io.github.Ixvilix.craftingprerequisites.client;

import io.github.Ixvilix.craftingprerequisites.network.PrerequisiteRule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * Client-side copy of the server rules, filled from the sync packet and read by the JEI and EMI
 * decorators.
 */
public class ClientRuleManager {
    private static Map<ResourceLocation, PrerequisiteRule> rules = new HashMap<>();

    /**
     * Replaces the whole set each time, so rules removed on the server disappear here too.
     */
    public static void setRules(List<PrerequisiteRule> ruleList) {
        rules.clear();
        for (PrerequisiteRule rule : ruleList) {
            rules.put(rule.output(), rule);
        }
    }

    /**
     * Returns empty for unknown outputs, and before the first sync arrives.
     */
    public static Optional<PrerequisiteRule> getRule(ResourceLocation output) {
        return Optional.ofNullable(rules.get(output));
    }
}
