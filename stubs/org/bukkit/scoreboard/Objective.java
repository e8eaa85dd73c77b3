// Stand-in for the Bukkit 1.8 API: an objective, its display name and slot and the entries' scores.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	final Map<String, Integer> scores = new LinkedHashMap<>();
	private final Scoreboard board;
	private final String name;
	private String displayName;
	private DisplaySlot slot;

	Objective(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
		displayName = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * No length check here, while Bukkit 1.8 refuses display names over 32 characters.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	/** Shows the objective in the slot, instead of the board's other objective there. */
	public void setDisplaySlot(DisplaySlot slot) {
		if (slot != null) {
			for (Objective o : board.getObjectives()) {
				if (o.slot == slot) {
					o.slot = null;
				}
			}
		}
		this.slot = slot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}
}
