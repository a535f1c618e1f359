// Stand-in for Fabric API.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class CreativeModeTabEvents {
    private static final Map<ResourceKey<?>, Event<Consumer<Consumer<Item>>>> EVENTS = new HashMap<>();

    /**
     * Listeners are only stored in a per-tab list; this stub never calls them, whereas Fabric runs
     * them when the tab's entries are built.
     */
    public static Event<Consumer<Consumer<Item>>> modifyOutputEvent(ResourceKey<?> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event<>());
    }
}
