/*
 * Plays a win and the restart that follows. Anna breaks Rot's bed and kills Bert, so Blau's win is
 * announced, shown as a title and counted. The game then enters EndState, with the stats shown
 * anew. After a second, both players are at 0,100,0 with Zur Lobby, and damage and drops are
 * cancelled. At the end of the 15-second phase, 16 fireworks stand at 0,90,0, the players are
 * kicked and the server stops.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.Server;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.gamestates.EndState;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.spigot.api.StatsAPI;

/** The win is announced and counted, then the 15-second restart with fireworks ends in a shutdown. */
public class WinRestartTest {

	@Test
	public void winEndsInRestart() {
		Server server = start();
		Player[] p = round("Anna", "Bert");
		Player a = p[0], b = p[1];
		// With the bed at 30,64,5 gone, Bert can't respawn, so 20 damage ends the round.
		server.breakBlock(a, clay().getBlockAt(30, 64, 5));
		server.damage(a, b, 20);
		assertSaw(b, "§7Team §9Blau §7hat gewonnen!");
		for (Player x : p) {
			assertEquals("§7Team §9Blau", x.getTitles().get(x.getTitles().size() - 1)[0]);
		}
		assertEquals(1, StatsAPI.getWins(a.getUniqueId()));
		assertEquals(0, StatsAPI.getWins(b.getUniqueId()));
		assertTrue(GameStateHandler.getCurrentState() instanceof EndState);
		// The hologram reads "Abgebaut 1" for the one bed Anna broke.
		assertTrue("stats shown anew at the end", a.getHologram().contains("§7Abgebaut §8» §a1"));

		seconds(1);
		for (Player x : p) {
			assertEquals(at(0, 100, 0), x.getLocation());
			assertEquals("§8§l« §c§lZur Lobby §8§l»", x.getInventory().getItem(8).getItemMeta().getDisplayName());
		}
		assertFalse("end damage", server.damage(b, a, 5));
		server.hold(a, 8);
		assertFalse("end drop", server.drop(a));
		// After 11 seconds, both players are still online and the server is running.
		seconds(10);
		assertTrue(server.getOnlinePlayers().size() == 2 && !server.isStopped());
		seconds(5);
		// 16 fireworks must stand exactly at 0,90,0.
		assertEquals(16, clay().getEntities().stream().filter(e -> e instanceof Firework && e.getLocation().equals(at(0, 90, 0))).count());
		assertSaw(a, "§cDer Server startet jetzt neu!");
		assertTrue(server.getOnlinePlayers().isEmpty());
		assertTrue(server.isStopped());
	}
}
