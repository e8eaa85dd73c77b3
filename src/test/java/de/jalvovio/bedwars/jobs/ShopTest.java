/*
 * Drives the shop in 4x2 mode with Ben in grun. A villager click opens the 27-slot shop, and top
 * slots 9 to 17 switch between pages. Offer clicks take named Bronze or Gold: a failed buy reports
 * missing resources, and a shift-click buys a stack. A Shop emerald opens the same view and is
 * used up. After /gold off, barriers appear in place of some offers.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.assertSaw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.Test;

import de.jalvovio.bedwars.TestServer;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.spigot.utils.ItemBuilder;

/** The villager or a Shop emerald opens the shop; its pages sell for named currency. */
public class ShopTest {

	/**
	 * Expected title of the shop inventory, shared by the villager and the emerald paths.
	 */
	static final String SHOP = "§9BedWars §8» §eShop";

	@Test
	public void sellsForCurrency() {
		Server server = TestServer.start(true, "Modus: 4x2");
		Player[] p = TestServer.round("Anna", "Ben");
		Player ben = p[1];
		assertTrue("Ben plays for grun", Data.grun.contains(ben.getUniqueId()));
		Villager v = TestServer.clay().spawn(TestServer.at(50, 64, 2), Villager.class);
		assertFalse(server.rightClickEntity(ben, v));
		assertEquals(SHOP, ben.getOpenTop().getTitle());
		assertEquals(27, ben.getOpenTop().getSize());
		// Each entry is a two-digit slot followed by a display name. For example, after a click at
		// 9 the page shows "§aGrüner Ton" at slot 36.
		String[] offers = {"36§aGrüner Ton", "36§aStick", "38§cHolzspitzhacke", "28§bLederhelm", "39§cBogen I",
				"36§cApfel", "39§bKiste", "37§dTrank der Regeneration", "36§7Leiter"};
		for (int i = 0; i < 9; i++) {
			server.click(ben, 9 + i, false);
			int slot = Integer.parseInt(offers[i].substring(0, 2));
			assertEquals(offers[i].substring(2), ben.getOpenTop().getItem(slot).getItemMeta().getDisplayName());
		}

		// 6 named Bronze cover green glass from slot 44 plus two green clay from slot 36, leaving
		// 0, so the repeated click at 36 must fail.
		give(ben, Material.CLAY_BRICK, 6, "§cBronze");
		server.click(ben, 9, false);
		server.click(ben, 44, false);
		server.click(ben, 36, false);
		// Durability 5 is the colour data that both the glass and the clay get for Ben's team.
		assertEquals("green glass", 5, first(ben, Material.STAINED_GLASS).getDurability());
		assertEquals(2, first(ben, Material.STAINED_CLAY).getAmount());
		assertEquals(5, first(ben, Material.STAINED_CLAY).getDurability());
		assertEquals(0, count(ben, Material.CLAY_BRICK));
		server.click(ben, 36, false);
		assertSaw(ben, "§cDu hast nicht genügend Ressourcen!");

		give(ben, Material.CLAY_BRICK, 1, "§cBronze");
		server.click(ben, 12, false);
		server.click(ben, 28, false);
		// The leather helmet is dyed to match Ben's team, as LIME.
		assertEquals(Color.LIME, ((LeatherArmorMeta) first(ben, Material.LEATHER_HELMET).getItemMeta()).getColor());

		// 70 Bronze minus 64 for a shift-click apple stack leaves 6, so a stack of 64 apples costs
		// 64 Bronze. 4 Gold minus 2 for one golden apple leaves 2.
		give(ben, Material.GOLD_INGOT, 4, "§6Gold");
		give(ben, Material.CLAY_BRICK, 70, "§cBronze");
		server.click(ben, 14, false);
		server.click(ben, 44, false);
		assertEquals("one golden apple for 2 Gold", 1, count(ben, Material.GOLDEN_APPLE));
		assertEquals(2, count(ben, Material.GOLD_INGOT));
		server.click(ben, 36, true);
		assertEquals("a shift-click buys a stack", 64, count(ben, Material.APPLE));
		assertEquals(6, count(ben, Material.CLAY_BRICK));

		Player anna = p[0];
		// The emerald must carry the name "§eShop". Using it from hotbar slot 0 opens the shop and
		// removes the emerald.
		give(anna, Material.EMERALD, 1, "§eShop");
		server.hold(anna, 0);
		server.use(anna, null);
		assertEquals(SHOP, anna.getOpenTop().getTitle());
		assertEquals(0, count(anna, Material.EMERALD));

		// /gold off needs Rank.admin; afterwards slot 13 of the main view and slots 41 to 44 of
		// page 17 hold barriers.
		anna.addPermission("Rank.admin");
		server.command(anna, "gold off");
		server.rightClickEntity(ben, v);
		assertEquals(Material.BARRIER, ben.getOpenTop().getItem(13).getType());
		server.click(ben, 17, false);
		for (int slot = 41; slot <= 44; slot++) {
			assertEquals("Extras slot " + slot, Material.BARRIER, ben.getOpenTop().getItem(slot).getType());
		}
	}

	/**
	 * Adds n items under the given display name, so that they count as named currency.
	 */
	private static void give(Player p, Material m, int n, String name) {
		p.getInventory().addItem(new ItemBuilder(m, n).setName(name).build());
	}

	/**
	 * Returns the first stack of m; if there is none, it fails and lists the whole inventory.
	 */
	private static ItemStack first(Player p, Material m) {
		for (ItemStack i : p.getInventory()) {
			if (i != null && i.getType() == m) {
				return i;
			}
		}
		throw new AssertionError("no " + m + " in " + java.util.Arrays.toString(p.getInventory().getContents()));
	}

	/**
	 * Sums the amounts of all stacks of m regardless of name, with empty slots adding 0.
	 */
	private static int count(Player p, Material m) {
		int n = 0;
		for (ItemStack i : p.getInventory()) {
			n += i != null && i.getType() == m ? i.getAmount() : 0;
		}
		return n;
	}
}
