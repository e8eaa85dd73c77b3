/*
 * Two joins start the countdown, and the test runs it to the end. It checks the level and exp bar
 * on the way, then the chat marks and titles. After the start it checks team lists, spawns, game
 * mode, sidebar and the cloud state.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.Test;

import de.jalvovio.bedwars.main.Data;
import de.jalvovio.spigot.api.CloudAddon;

/** The countdown shows the seconds and the marks, then starts the round at the team spawns. */
public class CountdownTest {

	/**
	 * Matches an exact title and subtitle pair, so a null subtitle must be null in the recorded
	 * title as well.
	 */
	static boolean title(Player p, String title, String sub) {
		return p.getTitles().stream().anyMatch(t -> Arrays.equals(t, new String[] {title, sub}));
	}

	@Test
	public void countsDownAndStartsTheRound() {
		start();
		Player a = server.join("Anna");
		Player b = server.join("Ben");
		seconds(20);
		assertEquals(41, a.getLevel());
		// The exp bar shows the level as a share of 60: 41 gives 41/60.
		assertEquals(41 / 60f, a.getExp(), 0.001);
		// 20 plus 42 makes 62 seconds, enough for the countdown to finish and the round to start.
		seconds(42);
		for (String s : new String[] {"30 §7Sekunden.", "15 §7Sekunden.", "10 §7Sekunden.", "3 §7Sekunden.", "2 §7Sekunden.", "einer §7Sekunde."}) {
			assertSaw(b, "§7Die Runde beginnt in §e" + s);
		}
		assertSaw(b, "§7Gespielt wird auf der Map §8» §eClay");
		// Only the last mark, 1, comes with a subtitle.
		assertTrue(title(b, "§e30", null) && title(b, "§e10", null) && title(b, "§e1", "§e"));
		assertTrue(title(b, "§eBedWars", "§7Clay"));

		// Teams follow join order here: the first player goes to blue and the second to red.
		assertEquals(List.of(a.getUniqueId()), Data.blau);
		assertEquals(List.of(b.getUniqueId()), Data.rot);
		assertSaw(a, "§aDie Runde wurde gestartet!");
		// TestServer puts the team spawns at x 20*i+10: 10 for blue and 30 for red.
		assertEquals(at(10, 64, 0), a.getLocation());
		assertEquals(at(30, 64, 0), b.getLocation());
		assertEquals(GameMode.SURVIVAL, b.getGameMode());
		Objective side = b.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertTrue(side.getScore("§8» §c§cRot").isScoreSet());
		assertTrue(side.getScore("§8» §9Blau §8» §b1").isScoreSet());
		// Without a Modus.yml the mode is 4x1, and the cloud state carries it.
		assertEquals("INGAME 4x1", CloudAddon.state);
	}
}
