package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import de.jalvovio.bedwars.gamestates.EndState;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.main.Data;

/** Job 18: hits are recorded, deaths drop nothing and are announced, respawn with a bed, out without one. */
public class CombatDeathTest {

	@Test
	public void deathRespawnsWithBedAndEliminatesWithout() {
		Server server = start();
		Player[] p = round("Anna", "Bert");
		Player a = p[0], b = p[1];
		assertTrue(server.damage(a, b, 5));
		assertSame(a, Data.lasthit.get(b));
		b.getInventory().addItem(new ItemStack(Material.CLAY, 10));
		server.kill(b);
		assertSaw(a, "§cBert §7wurde von §9Anna §8[§c10.0§c?¤§8] §7getötet!");
		assertTrue("drops", clay().getEntities().stream().noneMatch(e -> e instanceof Item));
		server.tick(3);
		assertFalse("respawned", b.isDead());
		assertEquals(at(30, 64, 0), b.getLocation());

		Data.canRespawnBlau = false;
		server.kill(a);
		assertSaw(b, "§9Anna §7ist gestorben.");
		assertSaw(b, "Das Team §9Blau §7ist ausgeschieden!");
		assertTrue(Data.spectating.contains(a));
		assertFalse(Data.blau.contains(a.getUniqueId()));
		assertEquals(at(0, 80, 0), a.getLocation());
		assertSaw(a, "Team §cRot §7hat gewonnen!");
		assertTrue(GameStateHandler.getCurrentState() instanceof EndState);
	}
}
