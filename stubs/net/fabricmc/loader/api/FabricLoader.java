// Stand-in for Fabric Loader: the game folder, and each mod's entrypoints read from fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private boolean launched;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        return Path.of(System.getProperty("fabric.gameDir", "run"));
    }

    public Path getConfigDir() {
        return getGameDir().resolve("config");
    }

    /** Creates and calls every mod's main entrypoints, then the client ones; once per process. */
    public void launch() throws Exception {
        if (launched) return;
        launched = true;
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader r = new InputStreamReader(url.openStream())) {
                mods.add(JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
        }
        for (JsonObject entrypoints : mods) {
            // Each mod must list both a main and a client array of class names here: a missing
            // array throws, and Fabric's object entries or Class::member references are not read.
            for (JsonElement e : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        for (JsonObject entrypoints : mods) {
            for (JsonElement e : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
    }
}
