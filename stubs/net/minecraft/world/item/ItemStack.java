// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return getItem() == null;
    }

    public Item getItem() {
        // An empty stack gives null here, where Minecraft gives air.
        return count > 0 ? item : null;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public Component getHoverName() {
        return Component.literal(String.valueOf(item));
    }
}
