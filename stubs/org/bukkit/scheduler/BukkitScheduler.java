// Stand-in for the Bukkit 1.8 API: tasks run on server ticks (20 a second), which the server advances.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static final class Task {
		final int id;
		final Runnable run;
		final long period;
		long next;

		Task(int id, Runnable run, long next, long period) {
			this.id = id;
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new TreeMap<>();
	private long now;
	private int lastId;

	/** A delay of 0 or 1 runs on the next tick. */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return add(task, delay, 0);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return add(task, delay, Math.max(1, period));
	}

	/**
	 * The plugin argument is ignored here, while Bukkit rejects a null or disabled plug-in.
	 */
	private int add(Runnable task, long delay, long period) {
		int id = ++lastId;
		tasks.put(id, new Task(id, task, now + Math.max(1, delay), period));
		return id;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void cancelAllTasks() {
		tasks.clear();
	}

	/** Stand-in: one tick; the tasks due run in the order they were scheduled, one that throws is reported and keeps its schedule. */
	public void tick() {
		now++;
		for (Task t : new ArrayList<>(tasks.values())) {
			if (tasks.get(t.id) != t || t.next > now || Bukkit.getServer().isStopped()) {
				continue;
			}
			if (t.period > 0) {
				t.next = now + t.period;
			} else {
				tasks.remove(t.id);
			}
			try {
				t.run.run();
			} catch (Throwable e) {
				Bukkit.getServer().report("Task #" + t.id + " generated an exception", e);
			}
		}
	}
}
