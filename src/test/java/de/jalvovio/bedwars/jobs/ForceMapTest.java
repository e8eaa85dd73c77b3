/*
 * Checks /forcemap with no argument, with a map that has no folder, and with one that has a
 * folder. A successful choice must reach MapManager, the cloud and every sidebar. After the round
 * starts the command is refused and the map stays.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

import de.jalvovio.spigot.api.CloudAddon;
import de.jalvovio.spigot.api.MapManager;

/** /forcemap sets a known map for the cloud and every sidebar; unknown map, no argument, too late. */
public class ForceMapTest {

	@Test
	public void choosesTheMap() {
		start();
		Player a = server.join("Admin");
		a.addPermission("system.forcestart");
		Player b = server.join("Ben");
		server.command(a, "forcemap");
		assertSaw(a, "§cVorlage §8» §7/forcemap <Map>");
		// TestServer creates folders only for Clay and Fantasy, so Castle is unknown and Clay
		// stays chosen.
		server.command(a, "forcemap Castle");
		assertSaw(a, "§cDies Map gibt es nicht!");
		assertEquals("Clay", MapManager.Map);

		server.command(a, "forcemap Fantasy");
		assertSaw(a, "§7Du hast die Map §eFantasy §7ausgewählt.");
		assertEquals("Fantasy", MapManager.Map);
		assertEquals("Fantasy", CloudAddon.map);
		for (Player p : new Player[] {a, b}) {
			// Both the sender and the other player must see the new map in their sidebars.
			assertTrue(p.getName(), p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore("§8» §bFantasy").isScoreSet());
		}

		// Once the round has started, the command must be refused and the map must stay Fantasy.
		seconds(62);
		server.command(a, "forcemap Clay");
		assertSaw(a, "§cJetzt ist es zu spät dafür.");
		assertEquals("Fantasy", MapManager.Map);
	}
}
