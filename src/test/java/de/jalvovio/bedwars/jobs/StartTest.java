/*
 * Starts the plugin with a Modus.yml holding "&a4x2" and "Spieler: 4". The mode is then read with
 * its '&' codes turned into '§' colours, and MAX_PLAYERS becomes 4. The game enters the lobby
 * state and reports LOBBY, the Clay map and 01:00 to CloudAddon. The Clay world is loaded, and the
 * file still holds Spieler 4 afterwards.
 */
package de.jalvovio.bedwars.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import de.jalvovio.bedwars.TestServer;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.spigot.api.CloudAddon;

/**
 * onEnable reads Modus.yml (a user's values, '&' codes turned into colours), enters the
 * lobby, reports it to the cloud and loads the map's world.
 */
public class StartTest {

	@Test
	public void readsTheModeAndEntersTheLobby() {
		// The YAML text is written as the mode file; '&a' is expected back as '§a'.
		TestServer.start(true, "Modus: '&a4x2'\nSpieler: 4");
		assertEquals("§a4x2", Data.Modus);
		assertEquals(4, LobbyState.MAX_PLAYERS);
		assertTrue(GameStateHandler.getCurrentState() instanceof LobbyState);
		assertEquals("LOBBY", CloudAddon.state);
		assertEquals("Clay", CloudAddon.map);
		// The reported time is the lobby countdown start, 01:00.
		assertEquals("01:00", CloudAddon.time);
		assertNotNull(Bukkit.getWorld("Clay"));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/BedWars/Modus.yml"));
		assertEquals(4, cfg.getInt("Spieler"));
	}
}
