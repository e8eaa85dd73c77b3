/*
 * Finds which of the four UUID sets in Data (blau, rot, gelb, grun) a player belongs to. From that
 * membership it derives a display label, a colour code, a lowercase key name or a spawn teleport.
 * Every lookup checks the sets in the same order, so a player found in several sets resolves to
 * the first match.
 */
package de.jalvovio.bedwars.utils;

import de.jalvovio.bedwars.main.Data;

import org.bukkit.entity.Player;

public class Methods {

	public static String getTeam(Player p) {
		
	String s;
	if(Data.blau.contains(p.getUniqueId()))
		s = "§9Blau";
	else if(Data.rot.contains(p.getUniqueId()))
		s = "§cRot";
	else if(Data.gelb.contains(p.getUniqueId()))
		s = "§eGelb";
	else if(Data.grun.contains(p.getUniqueId()))
		s = "§aGrün";
	else
		s = "§cKein Team";
	
	return s;
	
	}
	
	public static boolean hasTeam(Player p) {
		
		boolean b;
		if(Data.blau.contains(p.getUniqueId()))
			b = true;
		else if(Data.rot.contains(p.getUniqueId()))
			b = true;
		else if(Data.gelb.contains(p.getUniqueId()))
			b = true;
		else if(Data.grun.contains(p.getUniqueId()))
			b = true;
		else
			b = false;
		
		return b;
	}
	
	public static String getColor(Player p ) {
		String s;
		if(Data.blau.contains(p.getUniqueId()))
			s = "§9";
		else if(Data.rot.contains(p.getUniqueId()))
			s = "§c";
		else if(Data.gelb.contains(p.getUniqueId()))
			s = "§e";
		else if(Data.grun.contains(p.getUniqueId()))
			s = "§a";
		else
			s = "§c";
		
		return s;	
	}
	
	/**
	 * Team members get a bare lowercase name that is used in location keys. Other players get the
	 * coloured fallback label.
	 */
	public static String getExactTeam(Player p) {
		
		String s;
		if(Data.blau.contains(p.getUniqueId()))
			s = "blau";
		else if(Data.rot.contains(p.getUniqueId()))
			s = "rot";
		else if(Data.gelb.contains(p.getUniqueId()))
			s = "gelb";
		else if(Data.grun.contains(p.getUniqueId()))
			s = "grun";
		else
			s = "§cKein Team";
		
		return s;
		
	}
	
	public static void ClearFromArray(Player p) {
		
		// Calling Collection.remove for a UUID that is not present leaves that set unchanged, so
		// this can run whether or not the player has a team.
		Data.blau.remove(p.getUniqueId());	
		Data.rot.remove(p.getUniqueId());
		Data.gelb.remove(p.getUniqueId());
		Data.grun.remove(p.getUniqueId());
	}
	
	public static void tptoTeamSpawn(Player p) {
		
		String team = getExactTeam(p).toLowerCase();
		// For example, a member of blau is sent to the location stored under Spawn.blau.
		p.teleport(LocationAPI.getLocation("Spawn." + team));
		
	}

}
