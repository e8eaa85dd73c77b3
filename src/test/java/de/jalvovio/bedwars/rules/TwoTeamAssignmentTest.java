package de.jalvovio.bedwars.rules;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.Test;

import de.jalvovio.bedwars.main.Data;

/** Team assignment at the countdown's end in any mode but 4x2: only blau and rot, the smaller first, ties blau. */
public class TwoTeamAssignmentTest {

	@Test
	public void fillsBlauAndRot() {
		start();
		Player[] p = new Player[3];
		for (int i = 0; i < 3; i++) {
			p[i] = server.join("P" + i);
		}
		// P0 goes to blau and P1 to rot, then a 1 to 1 tie sends P2 to blau.
		seconds(62);
		assertEquals(List.of(p[0].getUniqueId(), p[2].getUniqueId()), Data.blau);
		assertEquals(List.of(p[1].getUniqueId()), Data.rot);
		assertTrue(Data.grun.isEmpty() && Data.gelb.isEmpty());
	}
}
