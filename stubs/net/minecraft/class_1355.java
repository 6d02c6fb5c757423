// Stand-in for Minecraft's GoalSelector: runs goals by priority (lower first) and the controls they hold.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {
    }

    private final List<Entry> goals = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /**
     * Goals are started and stopped every tick here, where Minecraft re-checks them every other
     * tick.
     */
    public void tick() {
        for (Entry e : goals) {
            if (running.contains(e) && !e.goal.method_6266()) stop(e);
        }
        for (Entry e : goals) {
            if (running.contains(e) || !e.goal.controls.stream().allMatch(c -> running.stream()
                    .noneMatch(r -> r.priority <= e.priority && r.goal.controls.contains(c)))) continue;
            if (!e.goal.method_6264()) continue;
            for (Entry r : List.copyOf(running)) {
                if (!Collections.disjoint(r.goal.controls, e.goal.controls)) stop(r);
            }
            running.add(e);
            e.goal.method_6269();
        }
        for (Entry e : goals) {
            if (running.contains(e)) e.goal.method_6268();
        }
    }

    private void stop(Entry e) {
        running.remove(e);
        e.goal.method_6270();
    }
}
