/*
 * Checks what is blocked in the lobby and what creative mode allows there. It then checks what
 * players and a spectator may do in the round, and protections that hold in every phase.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** Protection in the lobby, for spectators and always (crafting, weather, leaf decay, villagers). */
public class ProtectionTest {

	@Test
	public void protects() {
		Server server = start();
		Player a = server.join("Anna"), b = server.join("Bert");
		assertFalse("lobby drop", server.drop(a));
		assertFalse("lobby hunger", server.hunger(a, 10));
		assertFalse("lobby damage", server.damage(a, b, 5));
		// Clicking inventory slot 7 in the lobby is cancelled.
		assertFalse("lobby click", server.click(a, 7, false));
		a.getInventory().setItem(0, new ItemStack(Material.CLAY, 2));
		server.hold(a, 0);
		assertFalse("lobby place", server.place(a, clay().getBlockAt(5, 100, 5)));
		// Creative mode lifts the lobby's click and place blocks.
		a.setGameMode(GameMode.CREATIVE);
		assertTrue("creative click", server.click(a, 7, false));
		assertTrue("creative place", server.place(a, clay().getBlockAt(5, 100, 5)));

		seconds(62);
		// Carl joins after the round has started, so he is a spectator.
		Player c = server.join("Carl");
		a.getInventory().setItem(0, new ItemStack(Material.CLAY, 2));
		// Players in the round may get hungry and drop items, unlike in the lobby.
		assertTrue("round hunger", server.hunger(a, 10));
		assertTrue("round drop", server.drop(a));
		assertFalse("spectator drop", server.drop(c));
		clay().dropItem(c.getLocation(), new ItemStack(Material.CLAY));
		assertFalse("spectator pickup", server.pickup(c));
		assertFalse("spectator hunger", server.hunger(c, 10));
		assertFalse("spectator damage", server.damageEntity(c, 5));
		// A villager spawned at the arena cannot be hurt.
		assertFalse("villager damage", server.damageEntity(clay().spawn(at(15, 64, 0), Villager.class), 5));
		// Crafting, weather changes and leaf decay are blocked whatever the phase.
		assertFalse("craft", server.craft(a, new ItemStack(Material.WORKBENCH)));
		assertFalse("weather", server.weather(clay(), true));
		clay().getBlockAt(12, 70, 0).setType(Material.LEAVES);
		assertFalse("leaf decay", server.leafDecay(clay().getBlockAt(12, 70, 0)));
	}
}
