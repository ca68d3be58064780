// Stand-in for Minecraft's registry with a default entry: the game's lookups give the default for what is unknown, Forge's give null.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class DefaultedRegistry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();
    private final ResourceLocation defaultId;

    public DefaultedRegistry(ResourceLocation defaultId, T defaultValue) {
        this.defaultId = defaultId;
        register(defaultId, defaultValue);
    }

    /**
     * Replaces an id already present, whereas the game's registry refuses new entries once frozen.
     */
    public T register(ResourceLocation id, T value) {
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public T getValue(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation m_7981_(T value) {
        return byValue.getOrDefault(value, defaultId);
    }

    public T m_7745_(ResourceLocation id) {
        return byId.getOrDefault(id, getValue(defaultId));
    }
}
