/*
 * Plays two quits on one server. Anna casts a gold vote and then leaves the lobby, which removes
 * her place and her vote and idles the countdown at 60 with one player missing. Carl then joins,
 * the round starts, and Carl leaves it. That empties Rot, so Bert wins, the stats are counted and
 * the server stops after the end phase.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.countdown.Lobby;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.spigot.api.StatsAPI;

/** Quits in the lobby (votes dropped, countdown back to idle), in the round (team shrinks, win) and at the end. */
public class QuitsTest {

	@Test
	public void quits() {
		Server server = start();
		Player a = server.join("Anna"), b = server.join("Bert");
		// Hotbar slot 3 opens the Game Menü, and the clicks at 4 then 5 end with Anna in mitGold,
		// which the quit must later clear.
		server.hold(a, 3);
		server.use(a, null);
		server.click(a, 4, false);
		server.click(a, 5, false);
		assertTrue(Data.mitGold.contains(a));
		seconds(5);
		server.quit(a);
		assertSaw(b, "§eAnna §7hat die Runde verlassen");
		assertFalse(Data.playing.contains(a) || Data.mitGold.contains(a));
		// With one player left, the countdown holds at 60, and both the level and the action bar
		// show the missing player.
		seconds(3);
		assertEquals(60, Lobby.seconds);
		assertEquals(60, b.getLevel());
		assertTrue(b.getActionBar(), b.getActionBar().endsWith("§cEs fehlt noch §eein §cSpieler"));

		Player c = server.join("Carl");
		seconds(62);
		// Old messages are cleared so that the win line is counted exactly once, from this quit
		// alone.
		b.getMessages().clear();
		server.quit(c);
		assertSaw(b, "§cTeam Rot §7hat noch §b0 §7Spieler.");
		assertEquals(1, b.getMessages().stream().filter(m -> m.contains("hat gewonnen!")).count());
		// Carl's game is counted as soon as he quits, while Bert's game count is checked only
		// after the server has stopped.
		assertEquals(1, StatsAPI.getGames(c.getUniqueId()));
		assertEquals(1, StatsAPI.getWins(b.getUniqueId()));
		seconds(16);
		assertTrue(server.isStopped());
		assertEquals(1, StatsAPI.getGames(b.getUniqueId()));
		assertEquals(1, StatsAPI.getGames(c.getUniqueId()));
	}
}
