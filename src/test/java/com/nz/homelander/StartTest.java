/*
 * Start-up checks: the entity type and sound are registered under the homelander namespace, config
 * values are applied to a spawned entity, and the config file is written or kept. The first test
 * boots in this JVM through Harness. The second launches net.fabricmc.loader.Launch in a JVM of
 * its own, so its output and the file it writes come from a fresh start.
 */
package com.nz.homelander;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nz.homelander.entity.HomelanderEntity;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loadingRegistersTheTypeSoundAndAttributes() throws Exception {
        // maxHealth 80 and knockbackImmune false make him start at 80 health with attribute
        // field_23718 at 0.0, while field_23719 stays 0.36.
        Harness.boot("start", "{\"maxHealth\": 80, \"knockbackImmune\": false}");
        Harness.start("world");
        assertNotNull(class_7923.field_41177.method_10223(class_2960.method_60655("homelander", "homelander")));
        assertNotNull(class_7923.field_41172.method_10223(class_2960.method_60655("homelander", "entity.homelander.ambient")));
        HomelanderEntity h = Harness.spawn(0.5, 64, 10.5);
        assertEquals(80, h.method_6032());
        assertEquals(0.36, h.getAttributeValue(class_5134.field_23719));
        assertEquals(0.0, h.getAttributeValue(class_5134.field_23718));
        String file = Files.readString(Path.of("target/game/start/config/homelander.json"));
        // Loading keeps the 80 from the file rather than writing defaults over it.
        assertEquals(80, JsonParser.parseString(file).getAsJsonObject().get("maxHealth").getAsDouble());
    }

    @Test
    void theStartWritesTheConfigAndKeepsOneThatIsNotJson() throws Exception {
        Path dir = Path.of("target/game/start-fresh");
        Path config = dir.resolve("config/homelander.json");
        Files.deleteIfExists(config);
        // Defaults are a new ModConfig serialized by Gson and compared as parsed JSON, so spacing
        // and key order don't matter.
        JsonElement defaults = JsonParser.parseString(new GsonBuilder().create().toJson(new ModConfig()));
        assertTrue(run(dir).contains("[Homelander] initialized. He is watching."));
        assertEquals(defaults, JsonParser.parseString(Files.readString(config)));
        // A file that is not JSON is reported as a failed read and left exactly as it was.
        Files.writeString(config, "not json {");
        assertTrue(run(dir).contains("config read failed"));
        assertEquals("not json {", Files.readString(config));
    }

    /** The start, in a JVM of its own, for one tick. */
    private static String run(Path gameDir) throws Exception {
        // Uses the same java binary and classpath as this JVM, with stderr merged into stdout so
        // the returned text holds all log lines.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfabric.gameDir=" + gameDir, "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.Launch", "1").redirectErrorStream(true).start();
        // Reads all output before waitFor, so the child cannot block on a full pipe; a nonzero
        // exit fails with that output as the message.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        return out;
    }
}
