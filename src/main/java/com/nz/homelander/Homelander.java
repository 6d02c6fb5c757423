/*
 * Sets up the mod when Fabric loads it: the entity type is registered as soon as the class
 * initializes, and onInitialize then registers the ambient sound and the entity's default
 * attributes, loads the config and hooks up the spawn system.
 */
package com.nz.homelander;

import com.nz.homelander.entity.HomelanderEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point: registers the Homelander entity type, its ambient sound and default
 * attributes, loads the config and starts the spawn system.
 */
public class Homelander implements ModInitializer {

    public static final String MOD_ID = "homelander";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Registered during static initialization, so the type already exists when onInitialize passes
     * it to the attribute registry below.
     */
    public static final class_1299<HomelanderEntity> HOMELANDER = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655(MOD_ID, "homelander"),
            class_1299.class_1300.<HomelanderEntity>method_5903(HomelanderEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f)
                    .method_27299(12)
                    .method_5905("homelander"));

    public static final class_2960 AMBIENT_ID = class_2960.method_60655(MOD_ID, "entity.homelander.ambient");
    public static final class_3414 HOMELANDER_AMBIENT = class_3414.method_47908(AMBIENT_ID);

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41172, AMBIENT_ID, HOMELANDER_AMBIENT);
        FabricDefaultAttributeRegistry.register(HOMELANDER, HomelanderEntity.createHomelanderAttributes());
        // Called for its side effect: the first get reads or creates config/homelander.json and
        // caches the result for every later caller.
        ModConfig.get();
        SpawnManager.register();
        LOGGER.info("[Homelander] initialized. He is watching.");
    }

    /**
     * Builds an identifier in this mod's namespace, so id("x") gives homelander:x.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
