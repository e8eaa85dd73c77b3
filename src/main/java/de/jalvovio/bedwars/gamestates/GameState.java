package de.jalvovio.bedwars.gamestates;

/**
 * One phase of the round: init runs when the phase begins, end when the next one takes over.
 */
public abstract class GameState {

	/**
	 * setGameState calls this after the previous state's end.
	 */
	public abstract void init();
	public abstract void end();
}
