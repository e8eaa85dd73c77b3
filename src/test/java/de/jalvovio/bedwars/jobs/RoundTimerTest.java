/*
 * Checks the sidebar title countdown from 30:00 down, the border warnings at 20, 15, 10, 5 and 1
 * minutes, and the border phase. When the timer runs out, every bed is destroyed, the border
 * shrinks to 50 and a second 10:00 count begins. When that count ends, the border is announced as
 * fully small.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

import de.jalvovio.bedwars.main.Data;

/** The 30-minute round timer in the sidebar title, its warnings, then the border phase. */
public class RoundTimerTest {

	/**
	 * Reads the sidebar objective's display name, which carries the remaining round time.
	 */
	private static String title(Player p) {
		return p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName();
	}

	@Test
	public void timerWarnsThenShrinksTheBorder() {
		start();
		Player a = server.join("Anna");
		server.join("Bert");
		// 1202 ticks carry the lobby countdown into the round, where the title starts at 30:00.
		server.tick(1202);
		assertEquals("§9BedWars §8» §7§b30:00", title(a));
		seconds(1);
		assertEquals("§9BedWars §8» §7§b29:59", title(a));
		// After 1 + 1799 = 1800 seconds from 30:00, the count has run out, yet both beds still
		// allow respawn.
		seconds(1799);
		List<String> warnings = a.getMessages().stream().filter(m -> m.contains("Die Border verkleinert sich in")).toList();
		assertEquals(List.of("§c20 §7Minuten.", "§c15 §7Minuten.", "§c10 §7Minuten.", "§c5 §7Minuten.", "§ceiner §7Minute."),
				warnings.stream().map(m -> m.substring(m.indexOf(" in ") + 4)).toList());
		assertTrue(Data.canRespawnBlau && Data.canRespawnRot);
		seconds(1);
		assertSaw(a, "§7Es wurden §calle §7Betten zerstört!");
		assertFalse(Data.canRespawnBlau || Data.canRespawnRot || Data.canRespawnGrun || Data.canRespawnGelb);
		// The border size is compared with a delta of 0, so it must be exactly 50.
		assertEquals(50, clay().getWorldBorder().getSize(), 0);
		assertEquals("§9BedWars §8» §7§b10:00", title(a));
		seconds(600);
		assertSaw(a, "§cDie Border ist nun ganz klein!");
	}
}
