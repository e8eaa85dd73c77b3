// Stand-in for the Bukkit 1.8 API: a world of blocks (AIR where none was set) and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Location spawn;
	private final WorldBorder border = new WorldBorder();
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private boolean storm;

	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0.5, 64, 0.5);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z));
	}

	public Block getBlockAt(Location l) {
		return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ());
	}

	/** Spawns an entity of a class with a public (Location) constructor: Villager, Item, Firework, TNTPrimed, Snowball... */
	public <T extends Entity> T spawn(Location at, Class<T> type) {
		Location l = at.clone();
		l.setWorld(this);
		try {
			T e = type.getConstructor(Location.class).newInstance(l);
			entities.add(e);
			return e;
		} catch (ReflectiveOperationException ex) {
			throw new IllegalArgumentException("Cannot spawn entity " + type.getName());
		}
	}

	public Item dropItem(Location at, ItemStack item) {
		Item i = spawn(at, Item.class);
		i.setItemStack(item.clone());
		return i;
	}

	/** The players in this world and the entities alive in it, a snapshot. */
	public List<Entity> getEntities() {
		entities.removeIf(Entity::isDead);
		List<Entity> all = new ArrayList<>(getPlayers());
		all.addAll(entities);
		return all;
	}

	public List<Player> getPlayers() {
		List<Player> l = new ArrayList<>();
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getWorld() == this) {
				l.add(p);
			}
		}
		return l;
	}

	public WorldBorder getWorldBorder() {
		return border;
	}

	/**
	 * Only records the flag, unlike Bukkit, where this starts or stops rain in the world.
	 */
	public void setStorm(boolean storm) {
		this.storm = storm;
	}
}
