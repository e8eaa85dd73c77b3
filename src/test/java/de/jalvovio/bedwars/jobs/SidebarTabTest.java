/*
 * Checks the scoreboard in the lobby and in the round. In the lobby, the sidebar shows the online
 * count, the mode and the map, the tab prefix depends on the rank, and each second updates the
 * title and team S's online count. In the round, the sidebar lists the teams with their counts,
 * and the tab prefixes switch to team colours. A broken bed recolours its team's line, and a
 * latecomer raises the count.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.Test;

import de.jalvovio.spigot.api.Library;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/** Lobby and round sidebars, tab-list prefixes by rank and by team, online count and title each second. */
public class SidebarTabTest {

	/**
	 * Checks that each expected line is among the player's scoreboard entries. A failure names the
	 * missing line and shows every entry.
	 */
	private static void has(Player p, String... lines) {
		Set<String> entries = p.getScoreboard().getEntries();
		for (String l : lines) {
			assertTrue(p.getName() + " lacks " + l + " in " + entries, entries.contains(l));
		}
	}

	@Test
	public void sidebarAndTabList() {
		start();
		Player a = server.join("Anna");
		// The Admin group gives Anna the Library.admin prefix, while Bert, without a group, gets
		// Library.spieler.
		PermissionsEx.getUser(a).addGroup("Admin");
		Player b = server.join("Bert");
		has(b, "§7Online:", "§8» §a4x1", "§8» §bClay");
		Scoreboard board = b.getScoreboard();
		assertEquals(Library.admin, board.getEntryTeam("Anna").getPrefix());
		assertEquals(Library.spieler, board.getEntryTeam("Bert").getPrefix());
		seconds(2);
		assertEquals("§9BedWars §8» §7§b00:59", board.getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		// The online count lives in the prefix of team S and reads 2 for Anna and Bert.
		assertEquals("§8» §e2", board.getTeam("S").getPrefix());

		seconds(60);
		// 60 more seconds reach the round: Anna is in Blau and Bert in Rot, with Grün at 0.
		has(a, "§8» §9§9Blau", "§8» §9Blau §8» §b1", "§8» §cRot §8» §b1", "§8» §aGrün §8» §b0");
		assertEquals("§c", a.getScoreboard().getEntryTeam("Bert").getPrefix());
		assertEquals("§9", b.getScoreboard().getEntryTeam("Anna").getPrefix());
		// Bert breaks Blau's bed at 10,64,5, which turns the marker before Blau's line to §c.
		server.breakBlock(b, clay().getBlockAt(10, 64, 5));
		has(a, "§8» §c§9Blau §8» §b1");
		// Carl joining mid-round raises the online count to 3 within one second.
		server.join("Carl");
		seconds(1);
		assertEquals("§8» §e3", a.getScoreboard().getTeam("S").getPrefix());
	}
}
