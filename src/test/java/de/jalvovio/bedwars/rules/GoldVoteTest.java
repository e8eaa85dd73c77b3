package de.jalvovio.bedwars.rules;

import static de.jalvovio.bedwars.TestServer.*;
import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

import de.jalvovio.bedwars.main.Data;

/** The gold vote: a tie or no votes keep gold, only a strict majority against turns it off. */
public class GoldVoteTest {

	static Player a, b, c;

	@BeforeClass
	public static void up() {
		start();
		a = server.join("A");
		b = server.join("B");
		c = server.join("C");
	}

	/** Sets the votes, starts from the other outcome and checks what the vote decides. */
	static void check(boolean gold, List<Player> mit, List<Player> ohne) {
		Data.mitGold.clear();
		Data.ohneGold.clear();
		Data.mitGold.addAll(mit);
		Data.ohneGold.addAll(ohne);
		// Starting from the opposite result makes a vote that changes nothing fail.
		Data.golddrop = !gold;
		Data.countGoldVotes();
		assertEquals(mit.size() + " for, " + ohne.size() + " against", gold, Data.golddrop);
	}

	@Test
	public void tieOrNoVotesKeepGold() {
		check(true, List.of(), List.of());
		// One vote for and one against is a tie.
		check(true, List.of(a), List.of(b));
	}

	@Test
	public void strictMajorityAgainstTurnsGoldOff() {
		check(false, List.of(), List.of(a));
		check(false, List.of(a), List.of(b, c));
		// Two votes for against one against keep gold.
		check(true, List.of(a, b), List.of(c));
	}
}
