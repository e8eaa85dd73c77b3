/*
 * Runs a round in which Anna places clay at z 19 and throws a Granate at z 20. A stone map block
 * sits at z 21, the same distance away on the other side. The blast must clear the placed block
 * and leave the stone.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.at;
import static de.jalvovio.bedwars.TestServer.clay;
import static org.junit.Assert.assertEquals;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.TestServer;
import de.jalvovio.spigot.utils.ItemBuilder;

/** A thrown Granate explodes where it lands and breaks only blocks placed in the round. */
public class GrenadeTest {

	@Test
	public void grenadeBreaksPlacedBlocksOnly() {
		Server server = TestServer.start();
		Player anna = TestServer.round("Anna", "Ben")[0];
		Block map = clay().getBlockAt(40, 64, 21), placed = clay().getBlockAt(40, 64, 19);
		map.setType(Material.STONE);
		// The clay goes to slot 0 and the Granate to slot 1, so the test switches held slots
		// between placing and throwing.
		anna.getInventory().setItem(0, new ItemBuilder(Material.STAINED_CLAY, 1).build());
		anna.getInventory().setItem(1, new ItemBuilder(Material.SNOW_BALL, 1).setName("§fGranate").build());
		server.hold(anna, 0);
		server.place(anna, placed);
		assertEquals(Material.STAINED_CLAY, placed.getType());
		server.hold(anna, 1);
		server.throwSnowball(anna, at(40, 64, 20));
		// One tick lets the hit spawn the TNT with a fuse of 0 and explode.
		server.tick(1);
		assertEquals("placed block", Material.AIR, placed.getType());
		assertEquals("map block", Material.STONE, map.getType());
	}
}
