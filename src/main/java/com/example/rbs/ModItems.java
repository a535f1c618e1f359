/*
 * Registers one plain item, the block selector wand, and adds it to the Tools and Utilities
 * creative tab. The static field initializer registers the item when the class loads. register()
 * only logs and hooks the tab event, and touching the class to call it is what triggers that load.
 */
package com.example.rbs;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

public class ModItems {
    public static final Item BLOCK_SELECTOR_WAND = registerItem("block_selector_wand");

    /**
     * The same key goes into the item properties and the registry call, so the item's id matches
     * its registry entry. The returned value is the registered item that other code compares held
     * items against.
     */
    private static Item registerItem(String name) {
        Identifier identifier = Identifier.fromNamespaceAndPath(RandomBlockSelector.MOD_ID, name);
        ResourceKey<Item> itemKey = ResourceKey.create(BuiltInRegistries.ITEM.key(), identifier);
        Item item = new Item(new Item.Properties().setId(itemKey));
        return Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }

    public static void register() {
        RandomBlockSelector.LOGGER.info("Registering items for " + RandomBlockSelector.MOD_ID);
        // The listener appends the wand to the end of that tab's entries each time the tab
        // contents are built.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register(entries -> {
            entries.accept(BLOCK_SELECTOR_WAND);
        });
    }
}
