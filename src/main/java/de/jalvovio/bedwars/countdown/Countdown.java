/*
 * Common contract for the lobby, game, border and restart phases: each schedules its own repeating
 * task in start() and cancels it in stop().
 */
package de.jalvovio.bedwars.countdown;

public abstract class Countdown {
	public abstract void start();
	public abstract void stop();
}
