// Stand-in for Minecraft's PersistentStateManager: states read from and saved to a folder.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Path dir;
    private final Map<String, class_18> states = new HashMap<>();

    public class_26(Path dir) {
        this.dir = dir;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) states.computeIfAbsent(id, k -> {
            Path file = dir.resolve(id + ".dat");
            // The reader gets null for the registry lookup, and no data fixing runs.
            return Files.exists(file) ? type.reader().apply(class_2487.read(file), null) : type.constructor().get();
        });
    }

    public void save() {
        states.forEach((id, state) -> {
            if (state.dirty) state.method_75(new class_2487(), null).write(dir.resolve(id + ".dat"));
            state.dirty = false;
        });
    }
}
