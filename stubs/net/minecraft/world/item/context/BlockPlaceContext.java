// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
    public Level getLevel() {
        return player.level();
    }

    public BlockPos getClickedPos() {
        // Always the block above the hit; Minecraft offsets by the clicked face.
        return hitResult.blockPos().above();
    }
}
