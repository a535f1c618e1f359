// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> entries = new HashMap<>();

    public Registry(Identifier name) {
        key = new ResourceKey<>(Identifier.parse("root"), name);
    }

    public ResourceKey<Registry<T>> key() {
        return key;
    }

    public T get(Identifier id) {
        return entries.get(id);
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.entries.put(key.identifier(), value);
        return value;
    }
}
