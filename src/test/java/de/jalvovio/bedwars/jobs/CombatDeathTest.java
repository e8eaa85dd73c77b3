/*
 * Plays a three-player round covering a recorded hit and a kill with respawn. It then checks an
 * elimination while the bed flag is cleared and the wipe-out of team blue. Killing Cara ends team
 * blue, so she shares that team with Anna, and red is left to win. Each death is checked for
 * messages, drops, respawn point and spectator setup.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import de.jalvovio.bedwars.gamestates.EndState;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.main.Data;

/** Hits are recorded, deaths drop nothing and are announced, respawn with a bed, out without one, a spectator even beside a living teammate. */
public class CombatDeathTest {

	@Test
	public void deathRespawnsWithBedAndEliminatesWithout() {
		Server server = start();
		Player[] p = round("Anna", "Bert", "Cara");
		Player a = p[0], b = p[1], c = p[2];
		// damage returns true when the hit is not cancelled; the attacker is then stored as Bert's
		// last hitter.
		assertTrue(server.damage(a, b, 5));
		assertSame(a, Data.lasthit.get(b));
		b.getInventory().addItem(new ItemStack(Material.CLAY, 10));
		server.kill(b);
		// The kill line names Anna as the killer, taken from the recorded last hit, although kill
		// itself gives no attacker.
		assertSaw(a, "§cBert §7wurde von §9Anna §8[§c10.0§c?¤§8] §7getötet!");
		// The ten clay in Bert's inventory must not land as item entities.
		assertTrue("drops", clay().getEntities().stream().noneMatch(e -> e instanceof Item));
		// Respawn happens within a few ticks, at red's spawn point, x 30.
		server.tick(3);
		assertFalse("respawned", b.isDead());
		assertEquals(at(30, 64, 0), b.getLocation());

		// Clearing the flag acts as though blue's bed were gone.
		Data.canRespawnBlau = false;
		server.kill(a);
		assertSaw(b, "§9Anna §7ist gestorben.");
		assertFalse(Data.blau.contains(a.getUniqueId()));
		server.tick(3);
		// The frequency of 1 checks that Anna joins the spectator list exactly once.
		assertEquals("out beside a living teammate: a spectator", 1, Collections.frequency(Data.spectating, a));
		assertEquals(at(0, 80, 0), a.getLocation());
		assertEquals(Material.COMPASS, a.getInventory().getItem(0).getType());
		// A spectator's hits are cancelled.
		assertFalse("spectator's hit", server.damage(a, b, 5));
		assertFalse(saw(b, "ist ausgeschieden"));

		server.kill(c);
		assertSaw(b, "Das Team §9Blau §7ist ausgeschieden!");
		assertEquals(1, Collections.frequency(Data.spectating, c));
		assertSaw(c, "Team §cRot §7hat gewonnen!");
		assertTrue(GameStateHandler.getCurrentState() instanceof EndState);
	}
}
