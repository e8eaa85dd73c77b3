/*
 * Captures standard output to make sure that using an empty hand and clicking an empty menu slot
 * raise no handler error. It then clicks each map entry in turn and checks the reply and whether
 * the menu closes.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.assertSaw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.TestServer;

/** The Map-Voting item opens the map menu; each entry answers with its message. */
public class MapVotingTest {

	@Test
	public void eachMapAnswers() {
		Server server = TestServer.start();
		Player p = server.join("Anna");
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Server handler errors are written as "Could not pass event", so redirecting System.out
		// catches them.
		System.setOut(new PrintStream(log, true));
		// Slot 5 is empty in the lobby, so this uses an empty hand.
		server.hold(p, 5);
		server.use(p, null);
		server.hold(p, 4);
		server.use(p, null);
		// Slot 20 of the map menu holds no item.
		server.click(p, 20, false);
		// Output is restored before the asserts, so a failure message prints normally.
		System.setOut(out);
		assertFalse("empty hand and empty slot: " + log, log.toString().contains("Could not pass event"));
		// Slots 0 to 2 hold Clay, Castle and Fantasy; Clay is already chosen, and the other two
		// refuse.
		String[] replies = {"Die Map: §cClay §7ist bereits ausgewählt!", "Die Map: §9Castle §7kann nicht gespielt werden!",
				"Die Map: §5Fantasy §7kann nicht gespielt werden!"};
		server.hold(p, 4);
		for (int slot = 0; slot < 3; slot++) {
			server.use(p, null);
			assertEquals("§a§lMap-Voting", p.getOpenTop().getTitle());
			server.click(p, slot, false);
			assertSaw(p, replies[slot]);
			assertNull("menu closes", p.getOpenTop());
		}
		server.use(p, null);
		// Slot 3 only gives a hint, and the menu stays open.
		server.click(p, 3, false);
		assertSaw(p, "Du kannst mit dem §cInventar §7die Maps auswählen.");
		assertNotNull("menu stays open", p.getOpenTop());
	}
}
