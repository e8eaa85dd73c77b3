/*
 * Tests the team menu, which the hotbar slot 1 item opens. In 4x2 mode it lists four teams around
 * an empty slot 2. Clicking a team joins it, sends a message and closes the menu, and a member's
 * name appears in the lore. A team that already has a player refuses the next one. In another mode
 * only Blau and Rot appear, at slots 1 and 3.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.assertSaw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

import de.jalvovio.bedwars.TestServer;
import de.jalvovio.bedwars.main.Data;

/** The Teams item opens the team menu; a click joins a team unless it has a player. */
public class TeamMenuTest {

	@Test
	public void showsTheTeamsAndJoinsOne() {
		Server server = TestServer.start(true, "Modus: 4x2");
		Player anna = server.join("Anna"), ben = server.join("Ben");
		Inventory menu = open(server, anna);
		assertEquals("§bTeam wählen", menu.getTitle());
		// In 4x2, slots 0, 1, 3 and 4 hold Blau, Grün, Rot and Gelb, and slot 2 stays empty.
		String[] four = {"§9Team Blau", "§aTeam Grün", null, "§cTeam Rot", "§eTeam Gelb"};
		for (int i = 0; i < 5; i++) {
			assertEquals(four[i], name(menu, i));
		}
		// Clicking slot 1 puts Anna into grun and closes the menu.
		server.click(anna, 1, false);
		assertTrue(Data.grun.contains(anna.getUniqueId()));
		assertSaw(anna, "Du wirst nun in Team §aGr");
		assertNull("menu closes", anna.getOpenTop());

		menu = open(server, ben);
		// The team item's lore lists each member as "§8» §7" plus the name.
		assertEquals("[§8» §7Anna]", menu.getItem(1).getItemMeta().getLore().toString());
		// Grün already holds Anna, so Ben is refused and the team stays at size 1.
		server.click(ben, 1, false);
		assertSaw(ben, "§cDiese Team ist voll!");
		assertEquals(1, Data.grun.size());

		// Setting Modus directly is enough for the next opening of the menu to show the two-team
		// layout.
		Data.Modus = "4x1";
		menu = open(server, ben);
		assertEquals("§9Team Blau", name(menu, 1));
		assertEquals("§cTeam Rot", name(menu, 3));
		assertNull(name(menu, 0));
		assertNull(name(menu, 4));
	}

	/**
	 * Hotbar slot 1 holds the Teams item, and the menu it opens is returned.
	 */
	private static Inventory open(Server server, Player p) {
		server.hold(p, 1);
		server.use(p, null);
		return p.getOpenTop();
	}

	/**
	 * Returns null for an empty slot, so the expected arrays can hold null.
	 */
	private static String name(Inventory inv, int slot) {
		return inv.getItem(slot) == null ? null : inv.getItem(slot).getItemMeta().getDisplayName();
	}
}
