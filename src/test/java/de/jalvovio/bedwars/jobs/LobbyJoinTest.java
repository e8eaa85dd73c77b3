/*
 * Checks what a lobby join sets up, then what the action bar and level show while waiting. A
 * second join then starts the countdown.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.Test;

/** A lobby join gets the items, health, mode, lobby point, sidebar and hologram; two start the countdown. */
public class LobbyJoinTest {

	@Test
	public void joinsTheLobby() {
		start();
		Player a = server.join("Anna");
		// The expected display name for each hotbar slot, with null for an empty slot.
		String[] items = {null, "§8§l« §b§lTeams §8§l»", null, "§8§l« §c§lEinstellung §8§l»", "§8§l« §a§lMap-Voting §8§l»", null, null, "§8§l« §c§lZur Lobby §8§l»"};
		for (int i = 0; i < items.length; i++) {
			assertEquals("slot " + i, items[i], a.getInventory().getItem(i) == null ? null : a.getInventory().getItem(i).getItemMeta().getDisplayName());
		}
		assertEquals(20.0, a.getHealth(), 0);
		assertEquals(GameMode.ADVENTURE, a.getGameMode());
		assertEquals(at(0, 100, 0), a.getLocation());
		Objective side = a.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertTrue(side.getScore("§8» §bClay").isScoreSet());
		// With no Modus.yml written, the sidebar shows the default mode, 4x1.
		assertTrue(side.getScore("§8» §a4x1").isScoreSet());
		assertTrue(a.getHologram().contains("§7Map §8» §aClay"));
		assertTrue(a.getHologram().get(0).contains("Stats von §eAnna"));
		// The join line shows the player count against a capacity of 8.
		assertSaw(a, "§eAnna §7hat die Runde betreten §8(§e1§8/§e8§8)");
		seconds(1);
		// With one player, the action bar asks for one more.
		assertEquals("§9BedWars §8» §7§cEs fehlt noch §eein §cSpieler", a.getActionBar());
		// The level stays at 60 while too few players are in.
		assertEquals(60, a.getLevel());

		server.join("Ben");
		seconds(3);
		// Once Ben joins, the level must drop, reaching 58 after three seconds.
		assertEquals("countdown runs", 58, a.getLevel());
	}
}
