// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.HashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    /**
     * Starts empty, unlike Minecraft's item registry, which holds every vanilla item.
     */
    public static final Registry<Item> ITEM = new Registry<>(new ResourceKey<>(Identifier.parse("item")), new HashMap<>());
}
