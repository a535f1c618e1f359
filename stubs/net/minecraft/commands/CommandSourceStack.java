// Stand-in for Minecraft.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player) {
    public ServerPlayer getPlayerOrException() {
        if (player == null) {
            // Minecraft throws CommandSyntaxException here, not IllegalStateException.
            throw new IllegalStateException("A player is required");
        }
        return player;
    }
}
