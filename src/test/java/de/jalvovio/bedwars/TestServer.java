package de.jalvovio.bedwars;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Starts the stand-in server with the plug-in in a clean folder (each test class runs in a JVM of
 * its own), with the maps Clay and Fantasy and, unless asked not to, the arena of Clay set up: the
 * lobby, the spectator, fire and hologram points, and each team's spawn and two bed blocks.
 */
public class TestServer {

	public static Server server;

	public static Server start() {
		return start(true, "");
	}

	/**
	 * modus: extra lines for Modus.yml, such as "Modus: 4x2".
	 */
	public static Server start(boolean arena, String modus) {
		try {
			// Removes what earlier runs left, so each start begins without config, stats or nick
			// data.
			for (String f : new String[] {"plugins", "maps", "stats.yml", "nick.yml"}) {
				if (new File(f).exists()) {
					try (Stream<Path> s = Files.walk(Path.of(f))) {
						// Reverse order deletes files before their folders, because a folder can
						// only be deleted once it is empty.
						s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
					}
				}
			}
			new File("maps/Clay").mkdirs();
			new File("maps/Fantasy").mkdirs();
			new File("plugins/BedWars").mkdirs();
			// An empty string writes no Modus.yml at all, leaving the plug-in's default mode.
			if (!modus.isEmpty()) {
				Files.writeString(Path.of("plugins/BedWars/Modus.yml"), modus + "\n");
			}
			if (arena) {
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/BedWars/Clay.yml"));
				point(cfg, "Lobby", 0, 100, 0);
				point(cfg, "Spectator", 0, 80, 0);
				point(cfg, "Fire", 0, 90, 0);
				point(cfg, "Holo", 2, 100, 2);
				String[] teams = {"blau", "rot", "grun", "gelb"};
				for (int i = 0; i < 4; i++) {
					// Teams stand 20 blocks apart on x: blau at 10, rot at 30, grun at 50, gelb at
					// 70. The bed points are at z 5 and 6.
					point(cfg, "Spawn." + teams[i], 20 * i + 10, 64, 0);
					point(cfg, "Bett." + teams[i], 20 * i + 10, 64, 5);
					point(cfg, "Bett1." + teams[i], 20 * i + 10, 64, 6);
				}
				cfg.save(new File("plugins/BedWars/Clay.yml"));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// The files are written before the start, so the plug-in finds them when it loads.
		server = Server.start();
		if (arena) {
			for (int i = 0; i < 4; i++) {
				// The world exists only after the start. The bed points need real bed blocks for
				// the bed-breaking tests.
				clay().getBlockAt(20 * i + 10, 64, 5).setType(Material.BED_BLOCK);
				clay().getBlockAt(20 * i + 10, 64, 6).setType(Material.BED_BLOCK);
			}
		}
		return server;
	}

	private static void point(YamlConfiguration cfg, String key, int x, int y, int z) {
		cfg.set(key + ".X", x);
		cfg.set(key + ".Y", y);
		cfg.set(key + ".Z", z);
		cfg.set(key + ".Yaw", 0.0);
		cfg.set(key + ".Pitch", 0.0);
		cfg.set(key + ".World", "Clay");
	}

	public static World clay() {
		return server.loadWorld("Clay");
	}

	public static Location at(double x, double y, double z) {
		return new Location(clay(), x, y, z);
	}

	public static void seconds(int s) {
		// 20 ticks make one second.
		server.tick(s * 20);
	}

	/**
	 * Joins the players in the lobby and runs the countdown until the round has started.
	 */
	public static Player[] round(String... names) {
		Player[] players = new Player[names.length];
		for (int i = 0; i < names.length; i++) {
			players[i] = server.join(names[i]);
		}
		// A join starts at level 60, so 62 seconds lets the countdown run out. At least two names
		// are needed for the countdown to start.
		seconds(62);
		return players;
	}

	public static boolean saw(Player p, String text) {
		// A substring match, so the plug-in prefix and any leading colour codes need not be given.
		return p.getMessages().stream().anyMatch(m -> m.contains(text));
	}

	public static void assertSaw(Player p, String text) {
		assertTrue(p.getName() + " did not see: " + text + "\n" + p.getMessages(), saw(p, text));
	}
}
