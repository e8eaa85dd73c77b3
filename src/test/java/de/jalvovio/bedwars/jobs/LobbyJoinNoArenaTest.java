package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;

import org.junit.Test;

/** With the arena not set up, a join reports "Bitte richte das Plugin ein!". */
public class LobbyJoinNoArenaTest {

	@Test
	public void asksForTheSetup() {
		// false writes no Clay.yml, so no arena points exist.
		start(false, "");
		assertSaw(server.join("Anna"), "§cBitte richte das Plugin ein!");
	}
}
