package de.jalvovio.bedwars.rules;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.gamestates.EndState;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.IngameState;

/** The round is won only when a single team is left, not while two still play; the team's last player out watches as a spectator. */
public class WinnerCheckTest {

	@Test
	public void winsOnlyWithOneTeamLeft() {
		start(true, "Modus: 4x2");
		Player[] p = round("Anna", "Bert", "Carl");
		Player a = p[0], b = p[1], c = p[2];
		// The bed goes before the kill, so that this kill puts the team out.
		server.breakBlock(a, clay().getBlockAt(50, 64, 5));
		server.damage(a, b, 20);
		assertSaw(a, "Das Team §aGrün §7ist ausgeschieden!");
		assertFalse("won with two teams left", saw(a, "hat gewonnen"));
		assertTrue(GameStateHandler.getCurrentState() instanceof IngameState);
		// Ticks pass before the compass check, so work queued for later ticks has run by then.
		server.tick(3);
		assertEquals("knocked out, two teams left: a spectator", Material.COMPASS, b.getInventory().getItem(0).getType());

		server.breakBlock(a, clay().getBlockAt(30, 64, 5));
		server.damage(a, c, 20);
		assertSaw(c, "§7Team §9Blau §7hat gewonnen!");
		assertTrue(GameStateHandler.getCurrentState() instanceof EndState);
	}
}
