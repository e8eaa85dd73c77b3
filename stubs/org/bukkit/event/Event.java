// Stand-in for the Bukkit 1.8 API: something that happened, passed to the plug-in's handlers.
package org.bukkit.event;

public abstract class Event {
	/** Kept for the cancellable events. */
	protected boolean cancelled;

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
