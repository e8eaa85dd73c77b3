// Stand-in for the Bukkit 1.8 API: a scoreboard's teams and objectives.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps teams and objectives by name in registration order and throws when a name is reused;
 * unlike Bukkit, this stub does not refuse names longer than 16 characters.
 */
public class Scoreboard {
	private final Map<String, Team> teams = new LinkedHashMap<>();
	private final Map<String, Objective> objectives = new LinkedHashMap<>();

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		Team t = new Team(this, name);
		teams.put(name, t);
		return t;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Set<Team> getTeams() {
		return new LinkedHashSet<>(teams.values());
	}

	/** The team the entry is in, null when none. */
	public Team getEntryTeam(String entry) {
		for (Team t : teams.values()) {
			if (t.hasEntry(entry)) {
				return t;
			}
		}
		return null;
	}

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		Objective o = new Objective(this, name);
		objectives.put(name, o);
		return o;
	}

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives.values()) {
			if (o.getDisplaySlot() == slot) {
				return o;
			}
		}
		return null;
	}

	public Set<Objective> getObjectives() {
		return new LinkedHashSet<>(objectives.values());
	}

	/** Every entry that has a score. */
	public Set<String> getEntries() {
		Set<String> entries = new LinkedHashSet<>();
		for (Objective o : objectives.values()) {
			entries.addAll(o.scores.keySet());
		}
		return entries;
	}
}
