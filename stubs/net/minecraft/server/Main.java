// Stand-in for the Minecraft server and Fabric Loader.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike Minecraft's server Main, which boots a dedicated server, this stub registers three items
 * and runs the entrypoints listed in fabric.mod.json. It then replays script lines (give, hold,
 * creative, use and slash commands) against one player and prints the results.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        play(start(), new InputStreamReader(System.in));
    }

    public static CommandDispatcher<CommandSourceStack> start() throws Exception {
        for (String name : new String[] {"stone", "dirt", "stick"}) {
            ResourceKey<Item> key = ResourceKey.create(BuiltInRegistries.ITEM.key(), Identifier.parse(name));
            Item.Properties properties = new Item.Properties().setId(key);
            Registry.register(BuiltInRegistries.ITEM, key,
                    name.equals("stick") ? new Item(properties) : new BlockItem(properties));
        }

        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        // A dedicated server runs no client entrypoints; this stub runs both kinds in one process.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }

        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT) {
            // Fabric passes a registry access and an environment here; this stub passes null for
            // both.
            callback.register(dispatcher, null, null);
        }
        return dispatcher;
    }

    public static void play(CommandDispatcher<CommandSourceStack> dispatcher, Reader input) {
        List<Item> tab = new ArrayList<>();
        for (Consumer<Consumer<Item>> listener : CreativeModeTabEvents
                .modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)) {
            listener.accept(tab::add);
        }
        System.out.println("Tools & Utilities: " + tab);

        ServerPlayer player = new ServerPlayer(new Level(false));
        for (Scanner lines = new Scanner(input); lines.hasNextLine();) {
            String line = lines.nextLine();
            Scanner words = new Scanner(line);
            try {
                if (line.startsWith("/")) {
                    System.out.println(dispatcher.execute(line.substring(1), new CommandSourceStack(player)));
                    continue;
                }
                switch (words.next()) {
                    case "give" -> player.getInventory().items[words.nextInt()] = new ItemStack(
                            BuiltInRegistries.ITEM.get(Identifier.parse(words.next())), words.nextInt());
                    case "hold" -> player.getInventory().selected = words.nextInt();
                    case "creative" -> player.getAbilities().instabuild = true;
                    case "use" -> {
                        BlockPos pos = new BlockPos(words.nextInt(), words.nextInt(), words.nextInt());
                        InteractionResult result = InteractionResult.PASS;
                        for (InteractionHand hand : InteractionHand.values()) {
                            for (UseBlockCallback callback : UseBlockCallback.EVENT) {
                                if (result == InteractionResult.PASS) {
                                    result = callback.interact(player, player.level(), hand, new BlockHitResult(pos));
                                }
                            }
                        }
                        Item placed = player.level().blocks.get(pos.above());
                        System.out.println(result + (placed == null ? "" : " " + placed));
                    }
                    default -> throw new IllegalArgumentException("Unknown input: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }
}
