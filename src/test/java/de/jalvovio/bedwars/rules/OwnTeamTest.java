/*
 * In 4x2 mode, puts Anna and Bert in blau before the countdown ends, so Carl is sorted into grun.
 * Anna's hit and arrow on Bert are cancelled, while Carl's hit goes through. Bert can break
 * neither half of Blau's bed. Because the bed stands, Bert respawns at Blau's spawn.
 */
package de.jalvovio.bedwars.rules;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.main.Data;

/** A teammate's hit is cancelled, an enemy's goes through, and a team can't break its own bed. */
public class OwnTeamTest {

	@Test
	public void ownTeamIsSpared() {
		start(true, "Modus: 4x2");
		Player a = server.join("Anna"), b = server.join("Bert"), c = server.join("Carl");
		// Adding to Data.blau before the countdown ends is treated like a team choice, so team
		// assignment leaves both players there.
		Data.blau.add(a.getUniqueId());
		Data.blau.add(b.getUniqueId());
		seconds(62);
		assertTrue(Data.grun.contains(c.getUniqueId()));
		assertFalse("friendly fire", server.damage(a, b, 5));
		assertFalse("friendly arrow", server.shoot(a, b, 5));
		// Neither Anna's hit nor her arrow lowered Bert's health from 20.
		assertEquals(20, b.getHealth(), 0);
		assertTrue("enemy hit cancelled", server.damage(c, b, 5));
		// Carl's 5 damage lowers Bert's health from 20 to 15.
		assertEquals(15, b.getHealth(), 0);

		// z 5 and z 6 are the two halves of Blau's bed; each break is refused and the block stays
		// a bed.
		for (int z : new int[] {5, 6}) {
			assertFalse(server.breakBlock(b, clay().getBlockAt(10, 64, z)));
			assertEquals(Material.BED_BLOCK, clay().getBlockAt(10, 64, z).getType());
		}
		assertSaw(b, "§cDu kannst dein eigenes Bett nicht abbauen!");
		assertTrue(Data.canRespawnBlau);
		server.kill(b);
		// Within 3 ticks, Bert is alive again at 10,64,0.
		server.tick(3);
		assertFalse(b.isDead());
		assertEquals(at(10, 64, 0), b.getLocation());
	}
}
