/*
 * Checks /gold as a player without rights, with no argument, and then off and on as an admin. Each
 * switch is checked both in Data.golddrop and in the shop's slot 13.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import de.jalvovio.bedwars.main.Data;
import de.jalvovio.spigot.utils.ItemBuilder;

/** /gold off and on switch the gold drops and the shop's gold offers; usage; no permission. */
public class GoldTest {

	static Inventory shop(Player p) {
		// In the lobby slot 0 is empty, so addItem puts the shop item there and the helper holds
		// slot 0.
		p.getInventory().addItem(new ItemBuilder(Material.EMERALD, 1).setName("§eShop").build());
		server.hold(p, 0);
		server.use(p, null);
		return p.getOpenTop();
	}

	@Test
	public void switchesGold() {
		start();
		Player a = server.join("Admin");
		a.addPermission("Rank.admin");
		Player b = server.join("Ben");
		server.command(b, "gold off");
		assertSaw(b, "§cDazu hast du keine Rechte!");
		assertTrue(Data.golddrop);
		server.command(a, "gold");
		assertSaw(a, "§cVorlage §8» §7/gold on, off");

		server.command(a, "gold off");
		assertFalse(Data.golddrop);
		assertSaw(a, "§7Du hast das §cGold §7ausgemacht.");
		// With gold off, slot 13, the bows offer, becomes a barrier marked as disabled.
		ItemStack bows = shop(a).getItem(13);
		assertEquals(Material.BARRIER, bows.getType());
		assertEquals("§cDeaktiviert", bows.getItemMeta().getDisplayName());

		server.command(a, "gold on");
		assertTrue(Data.golddrop);
		assertEquals("§8» §eBögen", shop(a).getItem(13).getItemMeta().getDisplayName());
	}
}
