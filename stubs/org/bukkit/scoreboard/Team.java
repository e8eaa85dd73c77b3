// Stand-in for the Bukkit 1.8 API: a team of entries with a prefix; an entry is in one team of a board at most.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

public class Team {
	private final Scoreboard board;
	private final String name;
	private final Set<String> entries = new LinkedHashSet<>();
	private String prefix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	/**
	 * Unlike Bukkit 1.8, prefixes over 16 characters are accepted.
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/** Adds the entry, taking it out of any other team of the board. */
	public void addEntry(String entry) {
		for (Team t : board.getTeams()) {
			t.entries.remove(entry);
		}
		entries.add(entry);
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}

	public Set<String> getEntries() {
		return new LinkedHashSet<>(entries);
	}
}
