// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;

public class BlockItem extends Item {
    public BlockItem(Properties properties) {
        super(properties);
    }

    public InteractionResult place(BlockPlaceContext context) {
        // Any filled spot fails here; Minecraft also checks whether the block can replace what is
        // there.
        boolean free = context.getLevel().blocks.putIfAbsent(context.getClickedPos(), this) == null;
        if (free && !context.player().getAbilities().instabuild) {
            context.stack().shrink(1);
        }
        return free ? InteractionResult.SUCCESS : InteractionResult.FAIL;
    }
}
