/*
 * Places a randomly chosen block from the player's own inventory when they right-click a block
 * while holding the wand or a tool item they picked. Three commands change per-player state kept
 * in two static collections keyed by UUID. seltool and deseltool set or clear one chosen tool
 * item, and toggleinv switches between the hotbar-only and full-inventory scan. On each main-hand
 * click, a server-side use-block hook reads that state, gathers the block stacks, picks one at
 * random and places it through the normal block placement path.
 */
package com.example.rbs;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RandomBlockSelector implements ModInitializer {
    public static final String MOD_ID = "random-block-selector";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Holds at most one chosen tool item per player UUID. A new selection overwrites the old one,
     * so choosing a shovel after a stick leaves only the shovel active.
     */
    private static final java.util.Map<java.util.UUID, net.minecraft.world.item.Item> SELECTED_TOOLS = new java.util.HashMap<>();
    /**
     * A player's UUID is present while the full-inventory scan is on. Absence means only the 9
     * hotbar slots are scanned.
     */
    private static final java.util.Set<java.util.UUID> FULL_INVENTORY_MODE = new java.util.HashSet<>();

    @Override
    public void onInitialize() {
        LOGGER.info("Random Block Selector (RBS) loaded!");

        // Calling this loads ModItems, which registers the wand before the commands and the use
        // hook compare held items against it.
        ModItems.register();

        net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback.EVENT.register((dispatcher,
                registryAccess, environment) -> {
            dispatcher.register(net.minecraft.commands.Commands.literal("seltool")
                    .executes(ctx -> {
                        // getPlayerOrException throws when the command source is not a player,
                        // such as the console, and the dispatcher reports that as a command
                        // failure.
                        return selectTool(ctx.getSource().getPlayerOrException());
                    }));

            dispatcher.register(net.minecraft.commands.Commands.literal("deseltool")
                    .executes(ctx -> {
                        net.minecraft.server.level.ServerPlayer player = ctx.getSource().getPlayerOrException();
                        net.minecraft.world.item.ItemStack held = player.getMainHandItem();
                        if (held.isEmpty()) {
                            player.sendSystemMessage(
                                    net.minecraft.network.chat.Component
                                            .literal("§cYou must be holding an item to deselect it as a tool."));
                            return 0;
                        }
                        // The wand is accepted by the use hook whether or not it is stored, so it
                        // is never in the map and cannot be removed.
                        if (held.getItem() == ModItems.BLOCK_SELECTOR_WAND) {
                            player.sendSystemMessage(net.minecraft.network.chat.Component
                                    .literal("§c" + held.getHoverName().getString()
                                            + " cannot be deselected because it is bound by default."));
                            return 0;
                        }

                        net.minecraft.world.item.Item currentlySelected = SELECTED_TOOLS.get(player.getUUID());
                        // The comparison is by Item type only, so after selecting a stick, any
                        // stick stack matches, whatever its count or data.
                        if (currentlySelected == null || held.getItem() != currentlySelected) {
                            player.sendSystemMessage(net.minecraft.network.chat.Component
                                    .literal("§c" + held.getHoverName().getString() + " is not selected."));
                            return 0;
                        }

                        // Returns 1 on success and 0 on each rejected case, which becomes the
                        // command's result value.
                        SELECTED_TOOLS.remove(player.getUUID());
                        player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§cTool deselected."));
                        return 1;
                    }));

            dispatcher.register(net.minecraft.commands.Commands.literal("toggleinv")
                    .executes(ctx -> {
                        net.minecraft.server.level.ServerPlayer player = ctx.getSource().getPlayerOrException();
                        java.util.UUID id = player.getUUID();
                        if (FULL_INVENTORY_MODE.contains(id)) {
                            FULL_INVENTORY_MODE.remove(id);
                            player
                                    .sendSystemMessage(net.minecraft.network.chat.Component
                                            .literal("§aNow selecting blocks from your hotbar only."));
                        } else {
                            FULL_INVENTORY_MODE.add(id);
                            player
                                    .sendSystemMessage(net.minecraft.network.chat.Component.literal(
                                            "§aNow selecting blocks from your hotbar and inventory."));
                        }
                        return 1;
                    }));
        });

        net.fabricmc.fabric.api.event.player.UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The callback fires for each hand, so limiting it to the main hand gives at most one
            // random placement per click from this hook.
            if (!world.isClientSide() && hand == net.minecraft.world.InteractionHand.MAIN_HAND) {
                if (player instanceof net.minecraft.server.level.ServerPlayer serverPlayer) {
                    net.minecraft.world.item.Item selectedTool = SELECTED_TOOLS.get(serverPlayer.getUUID());
                    net.minecraft.world.item.ItemStack held = serverPlayer.getMainHandItem();
                    net.minecraft.world.item.Item heldItem = held.getItem();

                    // The wand always qualifies. The chosen tool qualifies only after seltool has
                    // stored one for this player.
                    boolean valid = heldItem == ModItems.BLOCK_SELECTOR_WAND
                            || (selectedTool != null && heldItem == selectedTool);

                    if (!valid)
                        return net.minecraft.world.InteractionResult.PASS;

                    // Hotbar is slots 0-8; the full inventory adds the 27 main slots
                    boolean useFullInventory = FULL_INVENTORY_MODE.contains(serverPlayer.getUUID());
                    // Inventory slots from 36 upward, such as armor and offhand, are never scanned
                    // in either mode.
                    int slotLimit = useFullInventory ? 36 : 9;

                    java.util.List<net.minecraft.world.item.ItemStack> possibleBlocks = new java.util.ArrayList<>();
                    for (int i = 0; i < slotLimit; i++) {
                        net.minecraft.world.item.ItemStack stack = serverPlayer.getInventory().getItem(i);
                        // Each matching slot is added separately, so duplicates weight the draw.
                        // Two dirt stacks and one stone stack give dirt a 2 in 3 chance.
                        if (!stack.isEmpty() && stack.getItem() instanceof net.minecraft.world.item.BlockItem) {
                            possibleBlocks.add(stack);
                        }
                    }

                    // Returning PASS lets other handlers and the normal item use process the click
                    // as if the hook were absent.
                    if (possibleBlocks.isEmpty())
                        return net.minecraft.world.InteractionResult.PASS;

                    // nextInt(size) returns an index from 0 to size minus 1, so with 3 candidates
                    // each slot has an equal chance.
                    net.minecraft.world.item.ItemStack chosen = possibleBlocks
                            .get(world.getRandom().nextInt(possibleBlocks.size()));
                    net.minecraft.world.item.BlockItem blockItem = (net.minecraft.world.item.BlockItem) chosen
                            .getItem();
                    // The context carries the chosen stack rather than the held tool, so the
                    // placed block and any item use come from that stack. hitResult supplies the
                    // target position and face.
                    net.minecraft.world.item.context.BlockPlaceContext placeContext = new net.minecraft.world.item.context.BlockPlaceContext(
                            serverPlayer, hand, chosen, hitResult);

                    // Placement can fail, for example on an occupied spot, giving a non-consuming
                    // result. On success it uses one of the chosen stack unless the player has instabuild.
                    net.minecraft.world.InteractionResult result = blockItem.place(placeContext);

                    // Only a consuming result is mapped to SUCCESS, which stops further handling
                    // of the click. Otherwise PASS lets the click continue normally.
                    return result.consumesAction() ? net.minecraft.world.InteractionResult.SUCCESS
                            : net.minecraft.world.InteractionResult.PASS;
                }
            }
            return net.minecraft.world.InteractionResult.PASS;
        });
    }

    /**
     * Stores the held item as the player's chosen tool and returns 1, or sends a red message and
     * returns 0 for an empty hand, the wand or a repeat selection.
     */
    private static int selectTool(net.minecraft.server.level.ServerPlayer player) {
        net.minecraft.world.item.ItemStack held = player.getMainHandItem();

        if (held.isEmpty()) {
            player.sendSystemMessage(
                    net.minecraft.network.chat.Component.literal("§cYou must be holding an item to select it as a tool."));
            return 0;
        }

        if (held.getItem() == ModItems.BLOCK_SELECTOR_WAND) {
            player.sendSystemMessage(net.minecraft.network.chat.Component
                    .literal("§c" + held.getHoverName().getString() + " is selected by default."));
            return 0;
        }

        net.minecraft.world.item.Item currentlySelected = SELECTED_TOOLS.get(player.getUUID());
        // A different item falls through and replaces the previous selection, because the map
        // keeps one item per player.
        if (currentlySelected != null && held.getItem() == currentlySelected) {
            player.sendSystemMessage(net.minecraft.network.chat.Component
                    .literal("§c" + held.getHoverName().getString() + " is already selected."));
            return 0;
        }

        SELECTED_TOOLS.put(player.getUUID(), held.getItem());
        player.sendSystemMessage(
                net.minecraft.network.chat.Component.literal("§aTool selected: " + held.getHoverName().getString()));
        return 1;
    }
}
