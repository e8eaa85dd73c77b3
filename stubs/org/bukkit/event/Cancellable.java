// Stand-in for the Bukkit 1.8 API: an event a handler can cancel; a cancelled event has no effect.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
