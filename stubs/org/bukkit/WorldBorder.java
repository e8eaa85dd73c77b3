// Stand-in for the Bukkit 1.8 API: a world's border, which keeps the size it was set to (a shrink ends at once).
package org.bukkit;

public class WorldBorder {
	private double size = 60000000;

	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public void setSize(double size, long seconds) {
		this.size = size;
	}
}
