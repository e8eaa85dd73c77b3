/*
 * Shows that a player joining a running round becomes a spectator. The spectator is placed at
 * 0,80,0, hidden from the players and flying, and gets the teleporter compass in slot 0 and Zur
 * Lobby in slot 8. Spectators get no shop. The teleporter menu lists only team players, each named
 * in their team colour, and a click moves the spectator to that player. Zur Lobby sends the
 * spectator off the server.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.assertSaw;
import static de.jalvovio.bedwars.TestServer.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

import de.jalvovio.bedwars.TestServer;
import de.jalvovio.bedwars.main.Data;

/** A player joining a running round watches, with the teleporter and the Zur Lobby item. */
public class SpectatorTest {

	@Test
	public void latecomerWatches() {
		Server server = TestServer.start();
		Player[] p = TestServer.round("Anna", "Ben");
		Player cara = server.join("Cara");
		// Joining after round() puts Cara in Data.spectating instead of a team.
		assertTrue(Data.spectating.contains(cara));
		assertEquals(at(0, 80, 0), cara.getLocation());
		assertFalse("hidden", p[0].canSee(cara) || p[1].canSee(cara));
		assertTrue(cara.isFlying());
		assertEquals(Material.COMPASS, cara.getInventory().getItem(0).getType());
		assertEquals(Material.SLIME_BALL, cara.getInventory().getItem(8).getType());
		// The villager click opens nothing for a spectator.
		server.rightClickEntity(cara, TestServer.clay().spawn(at(0, 80, 1), Villager.class));
		assertNull("no shop for spectators", cara.getOpenTop());

		// Ben is moved first, so the teleport check compares against a known location.
		p[1].teleport(at(30, 70, 9));
		server.hold(cara, 0);
		server.use(cara, null);
		Inventory tp = cara.getOpenTop();
		assertEquals("§5Teleporter", tp.getTitle());
		assertEquals("§9Anna", tp.getItem(0).getItemMeta().getDisplayName());
		assertEquals("§cBen", tp.getItem(1).getItemMeta().getDisplayName());
		// Only Anna and Ben are listed; Cara, who is not in a team, leaves slot 2 empty.
		assertNull("only players in a team", tp.getItem(2));
		server.click(cara, 1, false);
		assertEquals(at(30, 70, 9), cara.getLocation());
		assertSaw(cara, "Ben §7teleportiert.");

		server.hold(cara, 8);
		server.use(cara, null);
		server.tick(1);
		assertFalse("sent to the lobby server", server.getOnlinePlayers().contains(cara));
	}
}
