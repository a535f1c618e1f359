/*
 * Drives the mod end to end through the stub server. Main.start runs the mod's entrypoints once
 * and collects its commands. Most tests feed a script to Main.play and compare what it prints.
 * Each play call gets a fresh player and level, but all tests share the dispatcher, registries and
 * listeners. A command prints its chat messages and then its int result. A use line prints the
 * interaction result, plus the item now one block above the given position, if there is one.
 */
package com.example.rbs;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.List;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.*;

class RandomBlockSelectorTest {
    /**
     * Script line that puts one wand in slot 0, which is the held slot unless a hold line changes
     * it.
     */
    static final String WAND = "give 0 random-block-selector:block_selector_wand 1";
    static CommandDispatcher<CommandSourceStack> dispatcher;

    @BeforeAll
    static void load() throws Exception {
        // Main.start fills static registries and event lists, so it runs once for the class and
        // every test reuses its dispatcher.
        dispatcher = Main.start();
    }

    /**
     * Main.play reports only by printing, so System.out is swapped for a buffer while the script
     * runs.
     */
    static List<String> play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes));
        Main.play(dispatcher, new StringReader(String.join("\n", lines)));
        System.setOut(out);
        List<String> printed = bytes.toString().lines().toList();
        // The creative tab listing is always printed first, so it is checked here and dropped;
        // callers then compare only the script's own output.
        assertEquals("Tools & Utilities: [random-block-selector:block_selector_wand]", printed.get(0));
        return printed.subList(1, printed.size());
    }

    @Test
    void loadingListsTheWandInToolsAndUtilities() {
        // An empty script prints nothing after the tab line.
        assertEquals(List.of(), play());
    }

    @Test
    void seltoolSelectsTheHeldItemOnce() {
        // A stick in held slot 0 is selected once (1), and a repeat gives 0. Holding the empty
        // slot 1 fails. A wand put into slot 0 is refused because it is a default tool.
        assertEquals(List.of("Tool selected: minecraft:stick", "1", "minecraft:stick is already selected.", "0",
                "You must be holding an item to select it as a tool.", "0",
                "random-block-selector:block_selector_wand is selected by default.", "0"),
                play("give 0 stick 1", "/seltool", "/seltool", "hold 1", "/seltool", WAND, "hold 0", "/seltool"));
    }

    @Test
    void deseltoolRemovesOnlyTheSelectedTool() {
        // After the stick is deselected, holding it no longer places the stone in slot 1, so use
        // gives PASS with nothing placed.
        assertEquals(List.of("You must be holding an item to deselect it as a tool.", "0",
                "minecraft:stick is not selected.", "0", "Tool selected: minecraft:stick", "1", "Tool deselected.", "1",
                "PASS", "random-block-selector:block_selector_wand cannot be deselected because it is bound by default.",
                "0"), play("/deseltool", "give 0 stick 1", "/deseltool", "/seltool", "/deseltool", "give 1 stone 1",
                "use 0 0 0", WAND, "/deseltool"));
    }

    @Test
    void toggleinvReachesTheMainInventoryAndBack() {
        // Slot 9 lies outside the hotbar. The dirt there is skipped at first, placed after
        // /toggleinv, and skipped again once toggled back.
        assertEquals(List.of("PASS", "Now selecting blocks from your hotbar and inventory.", "1",
                "SUCCESS minecraft:dirt", "Now selecting blocks from your hotbar only.", "1", "PASS"),
                play(WAND, "give 1 stick 1", "give 9 dirt 1", "use 0 0 0", "/toggleinv", "use 0 0 0", "/toggleinv",
                "give 9 dirt 1", "use 5 0 0"));
    }

    @Test
    void wandPlacesUntilTheStackIsUsedUp() {
        // The second use hits a spot that is already filled, so no stone is spent and the stone
        // shown is the one already there. The third use spends the last stone, and the fourth
        // finds none.
        assertEquals(List.of("SUCCESS minecraft:stone", "PASS minecraft:stone", "SUCCESS minecraft:stone", "PASS"),
                play(WAND, "give 1 stone 2", "use 0 0 0", "use 0 0 0", "use 5 0 0", "use 6 0 0"));
    }

    @Test
    void selectedToolPlacesAndCreativeKeepsTheStack() {
        // With instabuild set, BlockItem skips shrink, so one stone serves both placements.
        assertEquals(List.of("PASS", "Tool selected: minecraft:stick", "1", "SUCCESS minecraft:stone",
                "SUCCESS minecraft:stone"), play("give 0 stick 1", "give 1 stone 1", "use 0 0 0", "/seltool",
                "creative", "use 0 0 0", "use 5 0 0"));
    }

    @Test
    void commandsNeedAPlayer() {
        for (String command : new String[] {"seltool", "deseltool", "toggleinv"}) {
            // A source with no player makes the stub's getPlayerOrException throw
            // IllegalStateException.
            assertThrows(IllegalStateException.class, () -> dispatcher.execute(command, new CommandSourceStack(null)));
        }
    }

    @Test
    void clientSideLevelPasses() {
        // The level is client-side, so the wand must pass and place nothing, even with stone in
        // the hotbar.
        ServerPlayer player = new ServerPlayer(new Level(true));
        player.getInventory().items[0] = new ItemStack(ModItems.BLOCK_SELECTOR_WAND, 1);
        player.getInventory().items[1] = new ItemStack(BuiltInRegistries.ITEM.get(Identifier.parse("stone")), 1);
        BlockHitResult hit = new BlockHitResult(new BlockPos(0, 0, 0));
        // Calls the first registered use callback directly for the main hand, without Main.play's
        // loop over hands.
        assertEquals(InteractionResult.PASS,
                UseBlockCallback.EVENT.get(0).interact(player, player.level(), InteractionHand.MAIN_HAND, hit));
        assertTrue(player.level().blocks.isEmpty());
    }
}
