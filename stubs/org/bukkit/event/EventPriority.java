// Stand-in for the Bukkit 1.8 API: when a handler sees an event, the lowest priority first.
package org.bukkit.event;

public enum EventPriority {
	LOW, NORMAL
}
