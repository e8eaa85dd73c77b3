/*
 * In 4x2 mode, joins five players and has P2 pick rot from the team menu, then lets the countdown
 * end. The rest are assigned in join order to the smallest team, with ties going in the order
 * blau, grun, rot, gelb.
 */
package de.jalvovio.bedwars.rules;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.main.Data;

/** Team assignment at the countdown's end in 4x2: the smallest team first, ties blau, grun, rot, gelb. */
public class TeamAssignmentTest {

	@Test
	public void fillsTheSmallestOfFourTeams() {
		start(true, "Modus: 4x2");
		Player[] p = new Player[5];
		for (int i = 0; i < 5; i++) {
			p[i] = server.join("P" + i);
		}
		// Slot 3 of the team menu is Rot in 4x2, so P2 is placed before the assignment.
		server.hold(p[2], 1);
		server.use(p[2], null);
		server.click(p[2], 3, false);
		assertEquals("team menu: rot", List.of(p[2].getUniqueId()), Data.rot);
		seconds(62);
		// Traced: P0 goes to blau (all teams empty), P1 to grun (blau has 1), P2 is already in
		// rot, P3 to gelb (the only empty team), and P4 to blau (all at 1, and ties go to blau).
		assertEquals(List.of(p[0].getUniqueId(), p[4].getUniqueId()), Data.blau);
		assertEquals(List.of(p[1].getUniqueId()), Data.grun);
		assertEquals(List.of(p[2].getUniqueId()), Data.rot);
		assertEquals(List.of(p[3].getUniqueId()), Data.gelb);
	}
}
