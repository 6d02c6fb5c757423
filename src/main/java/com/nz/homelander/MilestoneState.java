package com.nz.homelander;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/**
 * Persistent record of which milestones each player has already triggered, so
 * "first diamond", "first nether", and each discovered structure only ever fire once
 * per player. Saved with the overworld.
 */
public class MilestoneState extends class_18 {

    /** Keys are stored as "&lt;playerUUID&gt;:&lt;milestone&gt;". */
    private final Set<String> fired = new HashSet<>();

    public static final class_18.class_8645<MilestoneState> TYPE =
            new class_18.class_8645<>(MilestoneState::new, MilestoneState::fromNbt, null);

    public static MilestoneState get(MinecraftServer server) {
        class_3218 overworld = server.method_30002();
        // One shared instance per server, stored under this name on the overworld regardless of
        // which dimension the player is in.
        return overworld.method_17983().method_17924(TYPE, "homelander_milestones");
    }

    /**
     * The milestone text may itself contain colons, for example "struct:<packed position>"; only
     * the UUID prefix separates players.
     */
    private static String key(UUID player, String milestone) {
        return player.toString() + ":" + milestone;
    }

    /** Returns true if this is the first time the milestone fired for the player. */
    public boolean fireOnce(UUID player, String milestone) {
        String k = key(player, milestone);
        // A repeated milestone returns false without changing anything, so callers act only on the
        // first call.
        if (fired.contains(k)) return false;
        fired.add(k);
        // Called only when a new key is added, so the saved data changes only on a real first
        // firing.
        method_80();
        return true;
    }

    public static MilestoneState fromNbt(class_2487 nbt, class_7225.class_7874 lookup) {
        MilestoneState state = new MilestoneState();
        // 8 is the NBT string tag type; a missing or differently typed "fired" entry yields an
        // empty list and an empty state.
        class_2499 list = nbt.method_10554("fired", 8);
        for (int i = 0; i < list.size(); i++) {
            state.fired.add(list.method_10608(i));
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 lookup) {
        class_2499 list = new class_2499();
        for (String s : fired) {
            list.add(class_2519.method_23256(s));
        }
        // Written as a flat list of strings in set order, which is unspecified; order carries no
        // meaning on reload.
        nbt.method_10566("fired", list);
        return nbt;
    }
}
