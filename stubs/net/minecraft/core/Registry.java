// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record Registry<T>(ResourceKey<Registry<T>> key, Map<Identifier, T> entries) {
    public T get(Identifier id) {
        return entries.get(id);
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // Minecraft throws on a duplicate key; this stub overwrites.
        registry.entries.put(key.identifier(), value);
        return value;
    }
}
