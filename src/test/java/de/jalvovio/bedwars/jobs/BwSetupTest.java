/*
 * Sets two points as an admin and reads Clay.yml back from disk. It then checks tp, the help text,
 * the usage for a missing team, an unknown team and a player without rights.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

/** /bw stores the admin's position under its key in Clay.yml, tp, help and refusals. */
public class BwSetupTest {

	@Test
	public void storesPointsAndRefuses() {
		start();
		Player a = server.join("Admin");
		a.addPermission("Rank.admin");
		// A fractional position shows how the point is stored: 12.7 becomes 12, 65.2 becomes 65
		// and -3.4 becomes -4. That is rounding down to block coordinates; cutting off the
		// decimals would give -3.
		a.teleport(new Location(clay(), 12.7, 65.2, -3.4, 90f, 10f));
		// The team typed as BLAU is stored under the lower-case key Spawn.blau, while the reply
		// echoes it as typed.
		server.command(a, "bw setSpawn BLAU");
		server.command(a, "bw setBett1 gelb");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/BedWars/Clay.yml"));
		for (String key : new String[] {"Spawn.blau", "Bett1.gelb"}) {
			assertEquals(key, 12, cfg.getInt(key + ".X"));
			assertEquals(key, 65, cfg.getInt(key + ".Y"));
			assertEquals(key, -4, cfg.getInt(key + ".Z"));
			assertEquals(key, 90.0, cfg.getDouble(key + ".Yaw"), 0.001);
			assertEquals(key, 10.0, cfg.getDouble(key + ".Pitch"), 0.001);
			assertEquals(key, "Clay", cfg.getString(key + ".World"));
		}
		assertSaw(a, "§7Die Location §eSpawn.BLAU §7wurde gesetzt!");

		server.command(a, "bw tp");
		// tp goes to the Lobby point that TestServer writes at 0, 100, 0.
		assertEquals(new Location(clay(), 0, 100, 0), a.getLocation());

		a.getMessages().clear();
		server.command(a, "bw");
		assertSaw(a, "§7/bw setSpawn <Team>");
		a.getMessages().clear();
		// setBett without a team answers with help text that includes the spawner line.
		server.command(a, "bw setBett");
		assertSaw(a, "§7/spawner add <Item>");
		server.command(a, "bw setSpawn Lila");
		assertSaw(a, "§cDieses Team ist nicht vorhanden");

		Player s = server.join("Spieler");
		int seen = s.getMessages().size();
		server.command(s, "bw setSpawn rot");
		assertEquals("no reply without permission", seen, s.getMessages().size());
		// The refused player leaves Spawn.rot at the Y of 64 that TestServer wrote.
		assertEquals(64, YamlConfiguration.loadConfiguration(new File("plugins/BedWars/Clay.yml")).getInt("Spawn.rot.Y"));
	}
}
