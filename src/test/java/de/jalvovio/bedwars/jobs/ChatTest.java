/*
 * Follows one server through the lobby, the round and the end, checking who receives each chat
 * line. Cara joins after the start and so chats as a spectator. When Ben quits, one team is left
 * and the end phase begins.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.assertSaw;
import static de.jalvovio.bedwars.TestServer.saw;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.TestServer;
import de.jalvovio.bedwars.gamestates.EndState;
import de.jalvovio.bedwars.gamestates.GameStateHandler;

/** Chat to all in lobby and end; team chat, @global and spectator chat in the round. */
public class ChatTest {

	@Test
	public void chatReachesTheRightPlayers() {
		Server server = TestServer.start();
		Player anna = server.join("Anna"), ben = server.join("Ben");
		server.chat(anna, "hallo");
		assertSaw(ben, "Anna §8» §7hallo");

		TestServer.seconds(62);
		server.chat(anna, "geheim");
		assertSaw(anna, "Anna §8» §7geheim");
		assertFalse("team chat stays in the team", saw(ben, "geheim"));
		// An "@" prefix sends to everyone under a Global tag. The "@" is removed from the text,
		// and the sender's name is shown in his team colour.
		server.chat(ben, "@an alle");
		assertSaw(anna, "§7[§lGlobal§7] §cBen §8» §7an alle");
		Player cara = server.join("Cara");
		server.chat(cara, "psst");
		assertSaw(cara, "§7[Spec] Cara §8» §7psst");
		assertFalse("spectators talk only to spectators", saw(anna, "psst") || saw(ben, "psst"));

		// Ben quitting leaves only Anna's team, so the state must switch to EndState.
		server.quit(ben);
		assertTrue(GameStateHandler.getCurrentState() instanceof EndState);
		server.chat(anna, "gg");
		// In the end phase a player's chat reaches spectators again.
		assertSaw(cara, "Anna §8» §7gg");
	}
}
