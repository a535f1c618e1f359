// Stand-in for Minecraft.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, FAIL, PASS;

    public boolean consumesAction() {
        return this == SUCCESS;
    }
}
