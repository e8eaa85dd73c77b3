// Stand-in for the Bukkit 1.8 API: a position with view direction in a world.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

/**
 * Bukkit's getX, getY, getZ and vector methods are missing in this stub.
 */
public class Location implements Cloneable {
	private World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Location add(double dx, double dy, double dz) {
		x += dx;
		y += dy;
		z += dz;
		return this;
	}

	public Location subtract(double dx, double dy, double dz) {
		return add(-dx, -dy, -dz);
	}

	/**
	 * Two locations that both have no world pass this check and get a distance here, whereas
	 * Bukkit throws IllegalArgumentException for a null world.
	 */
	public double distance(Location o) {
		if (o.world != world) {
			throw new IllegalArgumentException("Cannot measure distance between worlds");
		}
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Location l && Objects.equals(world, l.world) && Double.compare(x, l.x) == 0 && Double.compare(y, l.y) == 0
				&& Double.compare(z, l.z) == 0 && Float.compare(yaw, l.yaw) == 0 && Float.compare(pitch, l.pitch) == 0;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z, yaw, pitch);
	}

	@Override
	public String toString() {
		return (world == null ? "no world" : world.getName()) + " " + x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch;
	}
}
