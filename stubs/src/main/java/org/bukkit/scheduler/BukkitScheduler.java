// Stand-in for the Bukkit API: runs timers by server ticks, 20 to a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private int lastId;
    private long currentTick;

    // A delay of 0 still waits for the next tick, as on a server.
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask timer = new BukkitTask(++lastId, task, currentTick + Math.max(1, delay), Math.max(1, period));
        tasks.add(timer);
        return timer;
    }

    public void cancelTask(int taskId) {
        tasks.removeIf(task -> task.getTaskId() == taskId);
    }

    // Called by the stand-in server once a tick.
    public void tick() {
        currentTick++;
        for (BukkitTask timer : new ArrayList<>(tasks)) {
            if (timer.nextTick <= currentTick && tasks.contains(timer)) {
                timer.nextTick += timer.period;
                timer.task.run();
            }
        }
    }
}
