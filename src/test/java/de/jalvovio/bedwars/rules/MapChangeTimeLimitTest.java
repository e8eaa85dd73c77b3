/*
 * Checks the time limit on a map change in the lobby. /forcemap Fantasy works with 6 seconds left.
 * A later /forcemap Clay at 5 seconds is refused with "zu spät", and the map stays Fantasy.
 */
package de.jalvovio.bedwars.rules;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.countdown.Lobby;
import de.jalvovio.spigot.api.MapManager;

/** The map change's time limit: /forcemap works with 6 seconds left and is refused with 5. */
public class MapChangeTimeLimitTest {

	/**
	 * Ticks one at a time until the countdown is at most left. Because the countdown moves one
	 * second at a time, it stops at exactly left.
	 */
	static void until(int left) {
		while (Lobby.seconds > left) {
			server.tick(1);
		}
	}

	@Test
	public void allowedAtSixRefusedAtFive() {
		start();
		Player a = server.join("Admin");
		// /forcemap is allowed with the system.forcestart permission.
		a.addPermission("system.forcestart");
		server.join("Ben");
		until(6);
		server.command(a, "forcemap Fantasy");
		assertEquals("Fantasy", MapManager.Map);
		until(5);
		server.command(a, "forcemap Clay");
		assertSaw(a, "§cJetzt ist es zu spät dafür.");
		assertEquals("Fantasy", MapManager.Map);
	}
}
