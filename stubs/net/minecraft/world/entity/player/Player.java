// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    public Player(Level level) {
        this.level = level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Level level() {
        return level;
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.selected);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void sendSystemMessage(Component message) {
        // Prints the text with § codes stripped, where Minecraft sends it to the player instead.
        System.out.println(message.getString().replaceAll("§.", ""));
    }

    public static class Inventory {
        public final ItemStack[] items = new ItemStack[36];
        public int selected;

        Inventory() {
            Arrays.fill(items, new ItemStack(null, 0));
        }

        public ItemStack getItem(int slot) {
            return items[slot];
        }
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
