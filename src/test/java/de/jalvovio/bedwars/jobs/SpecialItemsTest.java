/*
 * Exercises the special items. Zur Lobby sends a player off the server. The rescue platform puts
 * slime blocks four below the player and is used up. The base teleporter warps to the team spawn
 * after a delay and is cancelled if the player moves. Two players can warp at once, and a second
 * use during a pending warp is ignored. Clicks on a bed are cancelled.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.assertSaw;
import static de.jalvovio.bedwars.TestServer.at;
import static de.jalvovio.bedwars.TestServer.clay;
import static de.jalvovio.bedwars.TestServer.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.TestServer;
import de.jalvovio.spigot.utils.ItemBuilder;

/** Rettungs Plattform, Base Teleporter, Zur Lobby and the bed that does nothing. */
public class SpecialItemsTest {

	@Test
	public void specialItemsWork() {
		Server server = TestServer.start();
		Player anna = server.join("Anna"), ben = server.join("Ben"), cara = server.join("Cara");
		// In the lobby, hotbar slot 7 holds Zur Lobby, and one tick after use Cara is gone.
		server.hold(cara, 7);
		server.use(cara, null);
		server.tick(1);
		assertFalse("Zur Lobby sends Cara away", server.getOnlinePlayers().contains(cara));
		seconds(62);

		give(anna, Material.GOLD_NUGGET, "§eRettungs Plattform");
		anna.teleport(at(40, 90, 40));
		server.use(anna, null);
		// Offsets from 40,40 at y 86, four below Anna: the centre, four arms two blocks out, and
		// two diagonals.
		for (int[] d : new int[][] {{0, 0}, {2, 0}, {-2, 0}, {0, 2}, {0, -2}, {1, 1}, {-1, -1}}) {
			assertEquals(Material.SLIME_BLOCK, clay().getBlockAt(40 + d[0], 86, 40 + d[1]).getType());
		}
		// One platform was held, so using it leaves the hand empty.
		assertNull("platform used up", anna.getItemInHand());

		Location spawn = at(10, 64, 0);
		// Each warp takes the item and has not happened after 90 ticks, but has after 110, landing
		// at Blau's spawn 10,64,0.
		for (int warp = 1; warp <= 2; warp++) {
			give(anna, Material.SULPHUR, "§9Base Teleporter");
			server.use(anna, null);
			assertNull(anna.getItemInHand());
			server.tick(90);
			assertNotEquals("warp " + warp + " too early", spawn, anna.getLocation());
			server.tick(20);
			assertEquals("warp " + warp, spawn, anna.getLocation());
			anna.teleport(at(40, 90, 40));
		}
		give(anna, Material.SULPHUR, "§9Base Teleporter");
		server.use(anna, null);
		// Moving during the wait cancels the warp and gives the teleporter back in slot 0, so 6
		// seconds later Anna is still where she moved.
		server.move(anna, at(41, 90, 40));
		assertSaw(anna, "§cDu darfst dich nicht bewegen!");
		assertEquals("§9Base Teleporter", anna.getInventory().getItem(0).getItemMeta().getDisplayName());
		seconds(6);
		assertEquals(at(41, 90, 40), anna.getLocation());

		// With two teleporters, Anna's second use 20 ticks into her warp leaves 1 item, and her
		// warp still lands on time. Ben warps at the same time to 30,64,0.
		anna.getInventory().setItem(0, new ItemBuilder(Material.SULPHUR, 2).setName("§9Base Teleporter").build());
		give(ben, Material.SULPHUR, "§9Base Teleporter");
		ben.teleport(at(50, 90, 50));
		server.use(anna, null);
		server.use(ben, null);
		server.tick(20);
		server.use(anna, null);
		server.tick(90);
		assertEquals("two warps at once", spawn, anna.getLocation());
		assertEquals(at(30, 64, 0), ben.getLocation());
		assertEquals("a pending warp ignores another use", 1, anna.getItemInHand().getAmount());
		// After the warp, nothing teleports Anna back again.
		anna.teleport(at(40, 90, 40));
		seconds(3);
		assertEquals("no warp runs on", at(40, 90, 40), anna.getLocation());

		// Using the Blau bed block returns false, so the click is cancelled.
		assertFalse("bed click cancelled", server.use(ben, clay().getBlockAt(10, 64, 5)));
	}

	/**
	 * Puts one named item into slot 0 and selects that slot, so the next use acts on it.
	 */
	private static void give(Player p, Material m, String name) {
		p.getInventory().setItem(0, new ItemBuilder(m, 1).setName(name).build());
		p.getInventory().setHeldItemSlot(0);
	}
}
