package com.example.rbs.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entrypoint that registers nothing of its own.
 */
public class RandomBlockSelectorClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // All logic runs on the server.
    }
}
