/*
 * Tests /start, /forcestart and the Game Menü buttons. With one player both commands refuse,
 * players without permission are refused, and arguments get the usage reply. Button 2 cuts the
 * countdown to 15 and button 6 cuts it to 5. A repeat at or below that value is refused, and once
 * the round runs both commands report that the game has started.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.countdown.Lobby;

/** /start, /forcestart and the Game-Start buttons cut the countdown to 15 and 5 seconds, or refuse. */
public class StartCommandsTest {

	/**
	 * Chat prefix that every reply checked here starts with.
	 */
	static final String P = "§9BedWars §8» §7";

	/**
	 * Runs the command and returns only the last message received, which is the final reply.
	 */
	static String reply(Player p, String command) {
		server.command(p, command);
		return p.getMessages().get(p.getMessages().size() - 1);
	}

	/**
	 * Hotbar slot 3 opens the Game Menü, checked by its title, before the button slot is clicked.
	 */
	static void button(Player p, int slot) {
		server.hold(p, 3);
		server.use(p, null);
		assertEquals("§aGame Menü", p.getOpenTop().getTitle());
		server.click(p, slot, false);
	}

	@Test
	public void shortensTheCountdownOrRefuses() {
		start();
		Player a = server.join("Admin");
		a.addPermission("system.start");
		a.addPermission("system.forcestart");
		// The two refusals differ only in their last character, '!' for /start and '.' for
		// /forcestart.
		assertEquals(P + "§cEs werden mindestens §e2 §cSpieler benötigt!", reply(a, "start"));
		assertEquals(P + "§cEs werden mindestens §e2 §cSpieler benötigt.", reply(a, "forcestart"));

		Player b = server.join("Ben");
		assertEquals(P + "§cDazu hast du keine Rechte!", reply(b, "start"));
		assertEquals(P + "§cDazu hast du keine Rechte!", reply(b, "forcestart"));
		assertEquals(P + "§cVorlage §8» §7/start", reply(a, "start jetzt"));
		assertEquals(P + "§cVorlage §8» §7/forcestart", reply(a, "forcestart jetzt"));

		button(a, 2);
		assertEquals(15, Lobby.seconds);
		assertSaw(a, "§aDas Spiel wurde erfolgreich gestartet.");
		// A countdown that is already at 15 counts as being "unter 15" for /start.
		assertEquals(P + "§cDer Countdown ist bereits unter §e15 §cSekunden!", reply(a, "start"));
		button(a, 6);
		assertEquals(5, Lobby.seconds);
		assertEquals(P + "§cDer Countdown ist bereits unter §e5 §cSekunden!", reply(a, "forcestart"));

		// From 5 seconds left, 7 more seconds reach the round.
		seconds(7);
		assertEquals(P + "§cDas Spiel wurde bereits gestartet!", reply(a, "start"));
		assertEquals(P + "§cDas Spiel wurde bereits gestartet!", reply(a, "forcestart"));
	}
}
