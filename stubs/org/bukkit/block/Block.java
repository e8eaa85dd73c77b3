// Stand-in for the Bukkit 1.8 API: one block of a world, with a material and a data value.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return type;
	}

	/** Sets the material; the data value goes back to 0. */
	public void setType(Material type) {
		this.type = type;
		data = 0;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return type + " at " + x + " " + y + " " + z;
	}
}
