// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();
    private final T defaultValue;

    public Registry(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T get(ResourceLocation id) {
        return byId.getOrDefault(id, defaultValue);
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        // A repeated id overwrites the old entry in this stub, whereas Minecraft's registries
        // reject a duplicate key.
        byId.put(id, value);
        keys.put(value, id);
        return value;
    }
}
