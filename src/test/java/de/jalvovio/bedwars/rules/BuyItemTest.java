/*
 * Checks how buyItem charges Endstein at 5 Bronze. Before each test, 11 named Bronze sit in stacks
 * of 3 at slot 0 and 8 at slot 5, and the Blöcke page is opened. A shift-click buys as many whole
 * prices as the Bronze covers, and a plain click takes one price across both stacks.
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

/** Shop rule: buyItem charges whole prices from Bronze spread over several stacks (Endstein, 5 Bronze). */
public class BuyItemTest {

	/**
	 * Shared by both tests: the server, Anna and the villager are created once in shop().
	 */
	static Server server;
	static Player p;
	static Villager v;

	@BeforeClass
	public static void shop() {
		server = TestServer.start();
		p = server.join("Anna");
		v = TestServer.clay().spawn(TestServer.at(0, 100, 1), Villager.class);
	}

	/** 11 Bronze in stacks of 3 and 8, the Blöcke page open. */
	@Before
	public void elevenBronze() {
		// Clearing first means each test starts from exactly 11 Bronze and nothing else.
		p.getInventory().clear();
		p.getInventory().setItem(0, bronze(3));
		p.getInventory().setItem(5, bronze(8));
		server.rightClickEntity(p, v);
		server.click(p, 9, false);
	}

	@Test
	public void shiftClickBuysAsManyPricesAsThereAre() {
		// 11 Bronze at 5 each buys 2 Endstein for 10, so 1 Bronze is left over.
		server.click(p, 38, true);
		assertEquals(2, count(Material.ENDER_STONE));
		assertEquals("leftover below one price is kept", 1, count(Material.CLAY_BRICK));
	}

	@Test
	public void plainClickTakesOnePriceAcrossStacks() {
		// 5 is taken as 3 from slot 0 and then 2 from slot 5, so slot 5 drops from 8 to 6.
		server.click(p, 38, false);
		assertEquals(1, count(Material.ENDER_STONE));
		assertEquals(6, count(Material.CLAY_BRICK));
		assertEquals("the first stack is emptied first", 6, p.getInventory().getItem(5).getAmount());
	}

	/**
	 * The price is paid only in stacks named "§cBronze".
	 */
	static ItemStack bronze(int n) {
		return new ItemBuilder(Material.CLAY_BRICK, n).setName("§cBronze").build();
	}

	/**
	 * Counts every stack of m regardless of name.
	 */
	static int count(Material m) {
		int n = 0;
		for (ItemStack i : p.getInventory()) {
			n += i != null && i.getType() == m ? i.getAmount() : 0;
		}
		return n;
	}
}
