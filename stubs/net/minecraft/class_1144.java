// Stand-in for Minecraft's SoundManager: finds a sound's file through sounds.json, and ticks the playing ones.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_1144 {
    private static final Logger LOGGER = LoggerFactory.getLogger("SoundManager");
    public final List<class_1101> playing = new ArrayList<>();

    public void method_4873(class_1101 sound) {
        if (soundFile(sound.event.id()) == null) {
            LOGGER.warn("Unable to play unknown soundEvent: {}", sound.event.id());
        } else if (sound.field_5442 > 0 || sound.method_4785()) {
            playing.add(sound);
        }
    }

    /** The .ogg that assets/<namespace>/sounds.json names first for the event, when it exists. */
    private static String soundFile(class_2960 event) {
        ClassLoader loader = class_1144.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream("assets/" + event.namespace() + "/sounds.json")) {
            if (in == null) return null;
            JsonObject entry = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject(event.path());
            if (entry == null) return null;
            // Only the first entry is read, and it must be a plain string; Minecraft also accepts
            // object entries that carry a name, which throw here.
            class_2960 file = class_2960.method_12829(entry.getAsJsonArray("sounds").get(0).getAsString());
            String path = "assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg";
            return loader.getResource(path) != null ? path : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void tick() {
        playing.forEach(class_1101::method_16896);
        playing.removeIf(class_1101::isDone);
    }
}
