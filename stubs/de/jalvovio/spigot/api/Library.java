// Stand-in for the maker's shared library: message and rank prefixes, the action bar, respawns and hearts.
package de.jalvovio.spigot.api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Library {

	public static String bedwars = "§9BedWars §8» §7";
	public static String nick = "§5Nick §8» §7";
	public static String perms = "§cDazu hast du keine Rechte!";

	public static String admin = "§4Admin §8| §4";
	public static String srdeveloper = "§cSrDev §8| §c";
	public static String developer = "§cDev §8| §c";
	public static String srmoderator = "§9SrMod §8| §9";
	public static String moderator = "§9Mod §8| §9";
	public static String supporter = "§bSup §8| §b";
	public static String srbuilder = "§2SrBuilder §8| §2";
	public static String builder = "§aBuilder §8| §a";
	public static String youtuber = "§5YT §8| §5";
	public static String premiumPlus = "§6Premium+ §8| §6";
	public static String premium = "§6Premium §8| §6";
	public static String spieler = "§e";

	public static void sendActionbar(Player p, String text) {
		p.sendActionBar(text);
	}

	/**
	 * Lets a dead player respawn after the given ticks; a player alive by then is left alone.
	 */
	public static void Respawn(Player p, int ticks) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(null, () -> {
			if (p.isDead()) {
				Bukkit.getServer().respawn(p);
			}
		}, ticks);
	}

	public static double getLive(Player p) {
		return p.getHealth() / 2;
	}
}
