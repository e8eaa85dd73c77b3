/*
 * A premiumPlus player who is also in the Admin group nicks and unnicks. The nick is checked in
 * the name, the display name and the scoreboard team on both players' boards. A player without the
 * rank is refused and keeps his name.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.entity.Player;
import org.junit.Test;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/** /nick gives a premiumPlus player a random nick shown as a plain Spieler, and takes it back. */
public class NickTest {

	@Test
	public void nicksAndUnnicks() {
		start();
		Player p = server.join("Paula");
		Player o = server.join("Otto");
		p.addPermission("Rank.premiumPlus");
		// The Admin group shows that the nick hides the real rank.
		PermissionsEx.getUser(p).addGroup("Admin");

		server.command(p, "nick");
		String nick = p.getName();
		assertNotEquals("Paula", nick);
		for (Player board : new Player[] {p, o}) {
			// Both boards must place the nick in the same team, the one named "00092".
			assertEquals(board.getName(), "00092", board.getScoreboard().getEntryTeam(nick).getName());
		}
		assertEquals("§e" + nick, p.getDisplayName());

		server.command(p, "nick");
		assertEquals("Paula", p.getName());
		// After unnicking, the real name goes back to the team named "0000".
		assertEquals("0000", o.getScoreboard().getEntryTeam("Paula").getName());

		server.command(o, "nick");
		assertSaw(o, "§5Nick §8» §7§cDazu hast du keine Rechte!");
		assertEquals("Otto", o.getName());
	}
}
