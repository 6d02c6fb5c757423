/*
 * Registers the renderer for the Homelander entity type and starts its theme sound on the client.
 * Each time a HomelanderEntity loads into the client world, a new HomelanderSoundInstance is
 * created for that entity and handed to the game's sound player.
 */
package com.nz.homelander.client;

import com.nz.homelander.Homelander;
import com.nz.homelander.entity.HomelanderEntity;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_310;

public class HomelanderClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(Homelander.HOMELANDER, HomelanderRenderer::new);

        // Background theme song: starts when Homelander loads on the client, then loops itself while alive.
        ClientEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Only HomelanderEntity loads start the theme; loads of any other entity pass through
            // untouched.
            if (entity instanceof HomelanderEntity h) {
                class_310.method_1551().method_1483()
                        .method_4873(new HomelanderSoundInstance(h));
            }
        });
    }
}
