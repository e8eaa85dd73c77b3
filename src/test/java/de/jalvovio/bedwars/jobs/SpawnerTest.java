/*
 * Covers /spawner add and the currency drops at the spawners. Spawners are stored at the admin's
 * position, a lowercase type name is accepted, and an unknown type gets the usage reply. In the
 * round, named Bronze and Gold drop there and are picked up. After /gold off, no more Gold comes.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** /spawner add stores spawners; in the round named currency drops there, gold only while on. */
public class SpawnerTest {

	/**
	 * Counts only stacks of m whose display name matches, so unnamed drops are ignored.
	 */
	static int count(Player p, Material m, String name) {
		int n = 0;
		for (ItemStack i : p.getInventory().getContents()) {
			if (i != null && i.getType() == m && name.equals(i.getItemMeta().getDisplayName())) {
				n += i.getAmount();
			}
		}
		return n;
	}

	@Test
	public void dropsCurrencyAtTheSpawners() {
		start();
		Player a = server.join("Admin");
		a.addPermission("Rank.admin");
		// Both spawners go to the same spot, where the admin later stands to pick up the drops.
		a.teleport(at(10.3, 64, 1.6));
		server.command(a, "spawner add bronze");
		server.command(a, "spawner add Gold");
		assertSaw(a, "§7Der Spawner §eBronze §7wurde gesetzt!");
		server.command(a, "spawner add Diamant");
		assertSaw(a, "§cVorlage §8» §7/spawner add <Bronze, Eisen, Gold>");

		server.join("Bob");
		// By this point at least 30 Bronze and 1 Gold have dropped and been picked up.
		seconds(92);
		server.pickup(a);
		assertTrue("bronze picked up", count(a, Material.CLAY_BRICK, "§cBronze") >= 30);
		int gold = count(a, Material.GOLD_INGOT, "§6Gold");
		assertTrue("gold picked up", gold >= 1);

		server.command(a, "gold off");
		seconds(31);
		server.pickup(a);
		// The gold count must match the earlier total exactly after 31 more seconds.
		assertEquals("no gold after /gold off", gold, count(a, Material.GOLD_INGOT, "§6Gold"));
	}
}
