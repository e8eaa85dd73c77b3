/*
 * Switches the round between phases: setGameState ends the current phase, if there is one, and
 * then inits the one at the given index. The list is static but filled only by the constructor, so
 * an instance must exist before the first switch.
 */
package de.jalvovio.bedwars.gamestates;

import java.util.ArrayList;

/**
 * Holds the three states by their numbers: 0 lobby, 1 ingame, 2 end.
 */
public class GameStateHandler {

	private static ArrayList<GameState> states = new ArrayList<>();
	private static GameState current;

	public GameStateHandler() {
		states.add(new LobbyState());
		states.add(new IngameState());
		states.add(new EndState());
	}

	public static void setGameState(int id) {
		if(current != null) {
			current.end();
		}
		current = states.get(id);
		current.init();
	}

	public static GameState getCurrentState() {
		return current;
	}
}
