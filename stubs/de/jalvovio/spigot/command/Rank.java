// Stand-in for the maker's shared library: the permission names of the ranks the plug-in asks for.
package de.jalvovio.spigot.command;

public class Rank {

	public static String admin = "Rank.admin";
	public static String premiumPlus = "Rank.premiumPlus";
}
