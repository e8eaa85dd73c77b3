/*
 * Plays one round in which Anna breaks red's bed, then checks the block rules. The bed part checks
 * the respawn flag, the bed stat, the chat line, the title and the sidebar after a single break.
 * The block part checks a stone map block, slime, placed clay and TNT. It ends with the TNT blast
 * removing the placed block next to the stone but leaving the stone.
 */
package de.jalvovio.bedwars.jobs;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import de.jalvovio.bedwars.main.Data;
import de.jalvovio.spigot.api.StatsAPI;

/** Breaking an enemy bed, set while the admin faced away, ends its respawns; map blocks are protected, placed ones and slime not; TNT is primed. */
public class BedsBlocksTest {

	@Test
	public void bedsAndBlocks() {
		Server server = start();
		Player a = server.join("Anna"), b = server.join("Bert");
		a.addPermission("Rank.admin");
		// TestServer puts Bett1.rot at x 20*1+10 = 30, z 6, so setBett1 stores the same block
		// again, now with a yaw of 90 and a pitch of 30.
		a.teleport(new Location(clay(), 30, 64, 6, 90f, 30f));
		server.command(a, "bw setBett1 rot");
		seconds(62);
		assertTrue(b.getScoreboard().getEntries().contains("§8» §cRot §8» §b1"));
		// Breaking just one of the two bed blocks must be enough to end the team's respawns.
		server.breakBlock(a, clay().getBlockAt(30, 64, 6));
		assertFalse(Data.canRespawnRot);
		assertEquals(Material.AIR, clay().getBlockAt(30, 64, 6).getType());
		assertSaw(b, "Das Bett von Team §cRot §7wurde von §9Anna §7abgebaut.");
		assertEquals(1, StatsAPI.getBed(a.getUniqueId()));
		assertTrue(b.getTitles().stream().anyMatch(t -> t[0].equals("§cDein Bett")));
		Set<String> lines = b.getScoreboard().getEntries();
		// The old entry must be gone while a line still ends in "§cRot §8» §b1", so the bed's loss
		// shows as a changed prefix on that line.
		assertFalse("sidebar not updated: " + lines, lines.contains("§8» §cRot §8» §b1"));
		assertTrue(lines.stream().anyMatch(l -> l.endsWith("§cRot §8» §b1")));

		Block map = clay().getBlockAt(12, 64, 0), slime = clay().getBlockAt(13, 64, 0);
		map.setType(Material.STONE);
		slime.setType(Material.SLIME_BLOCK);
		// breakBlock returns false when the break event is cancelled.
		assertFalse("map block broken", server.breakBlock(a, map));
		assertTrue(server.breakBlock(a, slime));
		a.getInventory().setItem(0, new ItemStack(Material.CLAY, 2));
		a.getInventory().setItem(1, new ItemStack(Material.TNT, 1));
		Block placed = clay().getBlockAt(12, 65, 0);
		// Place, break, place again: a block placed in the round can be broken, and then the same
		// spot can be filled once more.
		assertTrue(server.place(a, placed));
		assertTrue(server.breakBlock(a, placed));
		assertTrue(server.place(a, placed));
		server.hold(a, 1);
		// Placed TNT becomes a primed entity at once, so the block itself stays air.
		assertTrue(server.place(a, clay().getBlockAt(12, 64, 1)));
		assertEquals(Material.AIR, clay().getBlockAt(12, 64, 1).getType());
		TNTPrimed tnt = (TNTPrimed) clay().getEntities().stream().filter(e -> e instanceof TNTPrimed).findFirst().get();
		// 40 ticks is a 2-second fuse.
		assertEquals(40, tnt.getFuseTicks());
		server.tick(40);
		assertTrue(tnt.isDead());
		assertEquals(Material.AIR, placed.getType());
		// The stone at y 64 sits right under the placed block at y 65, inside the blast, yet
		// stays.
		assertEquals(Material.STONE, map.getType());
	}
}
