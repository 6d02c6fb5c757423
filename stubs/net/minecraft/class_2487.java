// Stand-in for Minecraft's NbtCompound: a map, written to a file with Java serialization.
package net.minecraft;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    public void method_10566(String key, Object value) {
        put(key, value);
    }

    public class_2499 method_10554(String key, int type) {
        // The element type is ignored; the game gives an empty list when elements are of another
        // type.
        return get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public void method_10556(String key, boolean value) {
        put(key, value);
    }

    public boolean method_10577(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    public void write(Path file) {
        try {
            Files.createDirectories(file.getParent());
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
                out.writeObject(this);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class_2487 read(Path file) {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return (class_2487) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
