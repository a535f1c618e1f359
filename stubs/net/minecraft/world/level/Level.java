// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;

public class Level {
    public final Map<BlockPos, Item> blocks = new HashMap<>();
    private final boolean clientSide;
    private final Random random = new Random();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    /**
     * Minecraft returns a RandomSource, not java.util.Random.
     */
    public Random getRandom() {
        return random;
    }
}
