/*
 * Shows that paying takes only named stacks. One test buys Endstein for 5 with 10 unnamed and 7
 * named Bronze. The other uses a named rescue platform next to unnamed nuggets. In both, only the
 * named stack shrinks. Each test starts from an empty inventory on Anna, who is created once.
 */
package de.jalvovio.bedwars.rules;

import static org.junit.Assert.assertEquals;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import de.jalvovio.bedwars.TestServer;
import de.jalvovio.spigot.utils.ItemBuilder;

/** Paying rule: removeItems (ClickListener's and InteractListener's) takes only named stacks. */
public class UnnamedCurrencyTest {

	static Server server;
	static Player p;

	@BeforeClass
	public static void lobby() {
		server = TestServer.start();
		p = server.join("Anna");
	}

	@Before
	public void emptyInventory() {
		p.getInventory().clear();
	}

	@Test
	public void shopLeavesUnnamedBronze() {
		// The unnamed 10 come first in slot order, yet the 5 are taken from the named 7, leaving
		// 2.
		p.getInventory().setItem(0, new ItemStack(Material.CLAY_BRICK, 10));
		p.getInventory().setItem(1, new ItemBuilder(Material.CLAY_BRICK, 7).setName("§cBronze").build());
		server.rightClickEntity(p, TestServer.clay().spawn(TestServer.at(0, 100, 1), Villager.class));
		server.click(p, 9, false);
		server.click(p, 38, false);
		// The bought Endstein lands in slot 2, the first free slot.
		assertEquals(Material.ENDER_STONE, p.getInventory().getItem(2).getType());
		assertEquals("unnamed stack untouched", 10, p.getInventory().getItem(0).getAmount());
		assertEquals(2, p.getInventory().getItem(1).getAmount());
	}

	@Test
	public void platformLeavesUnnamedNuggets() {
		p.getInventory().setItem(0, new ItemStack(Material.GOLD_NUGGET, 3));
		p.getInventory().setItem(1, new ItemBuilder(Material.GOLD_NUGGET, 2).setName("§eRettungs Plattform").build());
		// Hotbar slot 1 selects the named stack of 2, and its use takes one and leaves the unnamed
		// 3.
		server.hold(p, 1);
		server.use(p, null);
		assertEquals("unnamed stack untouched", 3, p.getInventory().getItem(0).getAmount());
		assertEquals(1, p.getInventory().getItem(1).getAmount());
	}
}
