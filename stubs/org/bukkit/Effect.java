// Stand-in for the Bukkit 1.8 API: visual effects.
package org.bukkit;

public enum Effect {
	ENDER_SIGNAL
}
