// Stand-in for the Minecraft server and Fabric Loader: loads the mod from fabric.mod.json and plays a typed session.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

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

        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }

        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT) {
            callback.register(dispatcher, null, null);
        }
        return dispatcher;
    }

    public static void play(CommandDispatcher<CommandSourceStack> dispatcher, Reader input) throws Exception {
        List<Item> tab = new ArrayList<>();
        for (Consumer<Consumer<Item>> listener : CreativeModeTabEvents
                .modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)) {
            listener.accept(tab::add);
        }
        System.out.println("Tools & Utilities: " + tab);

        ServerPlayer player = new ServerPlayer(new Level(false));
        BufferedReader reader = new BufferedReader(input);
        for (String line; (line = reader.readLine()) != null;) {
            String[] words = line.trim().split(" +");
            try {
                if (line.startsWith("/")) {
                    System.out.println(dispatcher.execute(line.substring(1).trim(), new CommandSourceStack(player)));
                    continue;
                }
                switch (words[0]) {
                    case "give" -> player.getInventory().items[Integer.parseInt(words[1])] = new ItemStack(
                            BuiltInRegistries.ITEM.get(Identifier.parse(words[2])), Integer.parseInt(words[3]));
                    case "hold" -> player.getInventory().selected = Integer.parseInt(words[1]);
                    case "creative" -> player.getAbilities().instabuild = true;
                    case "use" -> {
                        BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                                Integer.parseInt(words[3]));
                        InteractionResult result = use(player, InteractionHand.MAIN_HAND, pos);
                        if (result == InteractionResult.PASS) {
                            result = use(player, InteractionHand.OFF_HAND, pos);
                        }
                        Item placed = player.level().blocks.get(pos.above());
                        System.out.println(result + (placed == null ? "" : " " + placed));
                    }
                    default -> throw new IllegalArgumentException("Unknown input: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    private static InteractionResult use(ServerPlayer player, InteractionHand hand, BlockPos pos) {
        for (UseBlockCallback callback : UseBlockCallback.EVENT) {
            InteractionResult result = callback.interact(player, player.level(), hand, new BlockHitResult(pos));
            if (result != InteractionResult.PASS) {
                return result;
            }
        }
        return InteractionResult.PASS;
    }
}
