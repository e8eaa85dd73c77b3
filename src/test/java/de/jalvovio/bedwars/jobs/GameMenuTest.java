/*
 * Opens the game menu from the Einstellung item and checks that the start buttons need
 * permissions. It then casts gold votes through the voting menu and checks the counts. A voter who
 * changes sides moves to the other list and is not counted twice. After the start, the majority
 * against gold switches Data.golddrop off.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.assertSaw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

import de.jalvovio.bedwars.TestServer;
import de.jalvovio.bedwars.main.Data;

/** The Einstellung item opens the game menu; the gold vote, one vote a player, decides gold. */
public class GameMenuTest {

	@Test
	public void votesAgainstGoldTurnItOff() {
		Server server = TestServer.start();
		Player anna = server.join("Anna"), ben = server.join("Ben");
		ben.addPermission("system.start");
		ben.addPermission("system.forcestart");
		Inventory menu = open(server, anna);
		assertEquals("§aGame Menü", menu.getTitle());
		// Slots 2 and 6 hold the 15-second and 5-second start buttons, which appear only for
		// holders of the start permissions.
		assertNull("no start button without permission", menu.getItem(2));
		assertNull(menu.getItem(6));
		menu = open(server, ben);
		assertEquals("§8» §aGame-Start §8(§e15 §7Sec§8)", menu.getItem(2).getItemMeta().getDisplayName());
		assertEquals("§8» §aGame-Start §8(§e5 §7Sec§8)", menu.getItem(6).getItemMeta().getDisplayName());

		vote(server, anna, 3);
		// A second vote against gold from the same player must not add another entry.
		vote(server, anna, 3);
		assertSaw(anna, "Du hast §cgegen §7Gold gevotet.");
		vote(server, ben, 5);
		assertSaw(ben, "Du hast §afür §7Gold gevotet.");
		// Ben switching from for to against moves him across lists, which gives 2 against and 0
		// for.
		vote(server, ben, 3);
		assertEquals(2, Data.ohneGold.size());
		assertEquals(0, Data.mitGold.size());
		Inventory voting = vote(server, anna, -1);
		assertEquals("§6Gold Voting", voting.getTitle());
		assertEquals("§7Votes§8: §e2", voting.getItem(3).getItemMeta().getLore().get(1));
		assertEquals("§7Votes§8: §e0", voting.getItem(5).getItemMeta().getLore().get(1));

		TestServer.seconds(62);
		assertFalse(Data.golddrop);
		assertSaw(anna, "Es wird nun ohne §cGold §7gespielt.");
	}

	private static Inventory open(Server server, Player p) {
		// Hotbar slot 3 holds the Einstellung item given on joining the lobby.
		server.hold(p, 3);
		server.use(p, null);
		return p.getOpenTop();
	}

	/** Opens Gold Voting and clicks the slot (none for -1); the voting menu. */
	private static Inventory vote(Server server, Player p, int slot) {
		open(server, p);
		// Slot 4 of the game menu opens Gold Voting; the helper then returns the newly opened
		// menu.
		server.click(p, 4, false);
		Inventory voting = p.getOpenTop();
		if (slot >= 0) {
			server.click(p, slot, false);
		}
		return voting;
	}
}
