/*
 * Builds and refreshes per-player Bukkit scoreboards that put every online player into a name-tag
 * team and show a sidebar. setScoreBoard creates a fresh board for one player. It sorts all online
 * players into team colours during IngameState, or into PermissionsEx rank teams otherwise, and
 * lays out sidebar lines chosen by game state and Data.Modus. addPlayerToBoard then pushes the new
 * player's name into the matching team on every other board, so the names registered in
 * setScoreBoard must match the literals used there. setUpdate and getTitle refresh the online
 * count and countdown title on boards already built.
 */
package de.jalvovio.bedwars.utils;

import de.jalvovio.bedwars.countdown.Border;
import de.jalvovio.bedwars.countdown.Game;
import de.jalvovio.bedwars.countdown.Lobby;
import de.jalvovio.bedwars.countdown.Restart;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.IngameState;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.MapManager;

import java.text.SimpleDateFormat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Board {

	/**
	 * Builds a new scoreboard only for p, but sets the display name of every online player while
	 * assigning teams, so a call for one player restyles all of them.
	 */
	public static void setScoreBoard(Player p) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();

		// Team names compare as strings in this order: 0000 to 0009, then 00091, 00092, 00Blau,
		// 01Grun, 02Rot, 03Gelb, 04Spec, with S after all. addPlayerToBoard and setUpdate look
		// teams up by these exact names.
		Team Admin = board.registerNewTeam("0000");
		Team SrDeveloper = board.registerNewTeam("0001");
		Team Developer = board.registerNewTeam("0002");
		Team SrModerator = board.registerNewTeam("0003");
		Team Moderator = board.registerNewTeam("0004");
		Team Supporter = board.registerNewTeam("0005");
		Team SrBuilder = board.registerNewTeam("0006");
		Team Builder = board.registerNewTeam("0007");
		Team YouTuber = board.registerNewTeam("0008");
		Team PremiumPlus = board.registerNewTeam("0009");
		Team Premium = board.registerNewTeam("00091");
		Team Spieler = board.registerNewTeam("00092");
		Team S = board.registerNewTeam("S");
		Team Blau = board.registerNewTeam("00Blau");
		Team Grun = board.registerNewTeam("01Grun");
		Team Rot = board.registerNewTeam("02Rot");
		Team Gelb = board.registerNewTeam("03Gelb");
		Team Spec = board.registerNewTeam("04Spec");

		Blau.setPrefix("§9");
		Grun.setPrefix("§a");
		Rot.setPrefix("§c");
		Gelb.setPrefix("§e");
		Spec.setPrefix("§8");
		
		
		Admin.setPrefix(Library.admin);
		SrDeveloper.setPrefix(Library.srdeveloper);
		Developer.setPrefix(Library.developer);
		SrModerator.setPrefix(Library.srmoderator);
		Moderator.setPrefix(Library.moderator);
		Supporter.setPrefix(Library.supporter);
		SrBuilder.setPrefix(Library.srbuilder);
		Builder.setPrefix(Library.builder);
		YouTuber.setPrefix(Library.youtuber);
		PremiumPlus.setPrefix(Library.premiumPlus);
		Premium.setPrefix(Library.premium);
		Spieler.setPrefix(Library.spieler);
		// Team S carries the online count in its prefix and holds the single entry §f. Any sidebar
		// line with entry §f therefore shows that prefix, and setUpdate can refresh the count by
		// changing only the prefix.
		S.setPrefix("§8» §e" + Bukkit.getOnlinePlayers().size());
		S.addEntry("§f");
		
		// Each online player lands in exactly one team: the first matching branch wins and
		// continue skips the rest.
		for(Player s : Bukkit.getOnlinePlayers()) {
			// During IngameState, membership comes from the UUID lists in Data, checked in the
			// order blau, grun, rot, gelb. A player in none of them goes to the spectator team,
			// and their display name is left unchanged.
			if (GameStateHandler.getCurrentState() instanceof IngameState){
				if(Data.blau.contains(s.getUniqueId())){
					Blau.addEntry(s.getName());
					s.setDisplayName("§9" + s.getName());
					continue;
				}else if(Data.grun.contains(s.getUniqueId())){
					Grun.addEntry(s.getName());
					s.setDisplayName("§a" + s.getName());
					continue;
				}else if(Data.rot.contains(s.getUniqueId())){
					Rot.addEntry(s.getName());
					s.setDisplayName("§c" + s.getName());
					continue;
				}else if(Data.gelb.contains(s.getUniqueId())){
					Gelb.addEntry(s.getName());
					s.setDisplayName("§e" + s.getName());
					continue;
				}else{
					Spec.addEntry(s.getName());
					continue;
				}
			}else{
			// Outside IngameState, a UUID listed in Data.nick goes to the base player team before
			// any rank check, so a nicked player shows no rank. Otherwise PermissionsEx groups are
			// tested from highest rank down, and a player in several groups takes the first one
			// tested.
			if (Data.nick.contains(s.getUniqueId().toString())) {
				Spieler.addEntry(s.getName());
				s.setDisplayName("§e" + s.getName());
				continue;
			} else if (PermissionsEx.getUser(s).inGroup("Admin")) {
				Admin.addEntry(s.getName());
				s.setDisplayName("§4" + s.getName());
				continue;
			} else if (PermissionsEx.getUser(s).inGroup("SrDeveloper")) {
				SrDeveloper.addEntry(s.getName());
				s.setDisplayName("§c" + s.getName());
				continue;
			} else if (PermissionsEx.getUser(s).inGroup("Developer")) {
				Developer.addEntry(s.getName());
				s.setDisplayName("§c" + s.getName());
				continue;
			} else if (PermissionsEx.getUser(s).inGroup("SrModerator")) {
				SrModerator.addEntry(s.getName());
				s.setDisplayName("§9" + s.getName());
				continue;
			} else if (PermissionsEx.getUser(s).inGroup("Moderator")) {
				Moderator.addEntry(s.getName());
				s.setDisplayName("§9" + s.getName());
				continue;

			} else if (PermissionsEx.getUser(s).inGroup("Supporter")) {
				Supporter.addEntry(s.getName());
				s.setDisplayName("§b" + s.getName());
				continue;
			} else if (PermissionsEx.getUser(s).inGroup("SrBuilder")) {
				SrBuilder.addEntry(s.getName());
				s.setDisplayName("§2" + s.getName());
				continue;
			} else if (PermissionsEx.getUser(s).inGroup("Builder")) {
				Builder.addEntry(s.getName());
				s.setDisplayName("§a" + s.getName());
				continue;
			} else if (PermissionsEx.getUser(s).inGroup("YouTuber")) {
				YouTuber.addEntry(s.getName());
				s.setDisplayName("§5" + s.getName());
				continue;
			} else if (PermissionsEx.getUser(s).inGroup("PremiumPlus")) {
				PremiumPlus.addEntry(s.getName());
				s.setDisplayName("§6" + s.getName());
				continue;
			} else if (PermissionsEx.getUser(s).inGroup("Premium")) {
				Premium.addEntry(s.getName());
				s.setDisplayName("§6" + s.getName());
				continue;
			} else {
				Spieler.addEntry(s.getName());
				s.setDisplayName("§e" + s.getName());

			}
			}
		}
		
		// The objective is named lobby in every state because setUpdate fetches it by that name.
		Objective obj = board.registerNewObjective("lobby", "system");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(getTitle());
		
		// Sidebar lines sort by score with the highest on top, and each line needs a distinct
		// entry string. Empty spacer lines therefore use different bare formatting codes.
		if(GameStateHandler.getCurrentState() instanceof LobbyState){
			obj.getScore("§b").setScore(9);
			obj.getScore("§7Online:").setScore(8);
			obj.getScore("§f").setScore(7);
			obj.getScore("§a").setScore(6);
			obj.getScore("§7SpielModus:").setScore(5);
			obj.getScore("§8» §a" + Data.Modus).setScore(4);
			obj.getScore("§e").setScore(3);
			obj.getScore("§7Map:").setScore(2);
			obj.getScore("§8» §b" + MapManager.Map).setScore(1);
			obj.getScore("§k").setScore(0);
		} else if(GameStateHandler.getCurrentState() instanceof IngameState && Data.Modus.equalsIgnoreCase("4x1")){
			obj.getScore("§f§l").setScore(9);
			obj.getScore("§7Team:").setScore(8);
			obj.getScore("§8» " + Methods.getColor(p) + Methods.getTeam(p)).setScore(7);
			obj.getScore("§b").setScore(6);
			obj.getScore("§7Teams:").setScore(5);
			obj.getScore(getStateBlau() + " §8» §b" + Data.blau.size()).setScore(4);
			obj.getScore(getStateGrün() + " §8» §b" + Data.grun.size()).setScore(3);
			obj.getScore(getStateRot() + " §8» §b" + Data.rot.size()).setScore(2);
			obj.getScore(getStateGelb() + " §8» §b" + Data.gelb.size()).setScore(1);
			obj.getScore("§k").setScore(0);
		} else if(GameStateHandler.getCurrentState() instanceof IngameState && Data.Modus.equalsIgnoreCase("2x1")){
			obj.getScore("§f§l").setScore(7);
			obj.getScore("§7Team:").setScore(6);
			obj.getScore("§8» " + Methods.getColor(p) + Methods.getTeam(p)).setScore(5);
			obj.getScore("§b").setScore(4);
			obj.getScore("§7Teams:").setScore(3);
			obj.getScore(getStateBlau() + " §8» §b" + Data.blau.size()).setScore(2);
			obj.getScore(getStateRot() + " §8» §b" + Data.rot.size()).setScore(1);
			obj.getScore("§k").setScore(0);
		} else{
			obj.getScore("§f§l").setScore(6);
			obj.getScore("§7Online:").setScore(5);
			obj.getScore("§f").setScore(4);
			obj.getScore("§1").setScore(3);
			obj.getScore("§7Map:").setScore(2);
			obj.getScore("§8» §b" + MapManager.Map).setScore(1);
			obj.getScore("§k").setScore(0);
		}

		p.setScoreboard(board);
	}

	/**
	 * Refreshes every online player's board, not just p: the online count in team S and the
	 * countdown title. Each online player's scoreboard must already hold team S and objective
	 * lobby from setScoreBoard, or getTeam and getObjective return null here.
	 */
	@SuppressWarnings("deprecation")
	public static void setUpdate(Player p){
		 for(Player a : Bukkit.getOnlinePlayers()){
			 a.getScoreboard().getTeam("S").setPrefix("§8» §e" + Bukkit.getOnlinePlayers().size());
			 a.getScoreboard().getObjective("lobby").setDisplayName(getTitle());
		
		 }
	}

	/**
	 * Gives p a fresh board, then inserts p's name into the matching team on every online player's
	 * board, so others see p's tag without rebuilding their boards. The branch order mirrors
	 * setScoreBoard so both sides place p alike.
	 */
	public static void addPlayerToBoard(Player p) {
		setScoreBoard(p);
		
		for (Player a : Bukkit.getOnlinePlayers()) {
			if (GameStateHandler.getCurrentState() instanceof IngameState) {
				if (Data.blau.contains(p.getUniqueId())) {
					 a.getScoreboard().getTeam("00Blau").addEntry(p.getName());
					continue;
				}else if(Data.grun.contains(p.getUniqueId())){
					 a.getScoreboard().getTeam("01Grun").addEntry(p.getName());
					continue;
				}else if(Data.rot.contains(p.getUniqueId())){
					 a.getScoreboard().getTeam("02Rot").addEntry(p.getName());
					continue;
				}else if(Data.gelb.contains(p.getUniqueId())){
					 a.getScoreboard().getTeam("03Gelb").addEntry(p.getName());
					continue;
				}else{
					 a.getScoreboard().getTeam("04Spec").addEntry(p.getName());
					continue;
				}
			}else{
			if (Data.nick.contains(p.getUniqueId().toString())) {
				 a.getScoreboard().getTeam("00092").addEntry(p.getName());
				continue;
			} else if (PermissionsEx.getUser(p).inGroup("Admin")) {
				 a.getScoreboard().getTeam("0000").addEntry(p.getName());
				continue;
			} else if (PermissionsEx.getUser(p).inGroup("SrDeveloper")) {
				 a.getScoreboard().getTeam("0001").addEntry(p.getName());
				continue;
			} else if (PermissionsEx.getUser(p).inGroup("Developer")) {
				 a.getScoreboard().getTeam("0002").addEntry(p.getName());
				continue;
			} else if (PermissionsEx.getUser(p).inGroup("SrModerator")) {
				 a.getScoreboard().getTeam("0003").addEntry(p.getName());
				continue;
			} else if (PermissionsEx.getUser(p).inGroup("Moderator")) {
				 a.getScoreboard().getTeam("0004").addEntry(p.getName());
				continue;

			} else if (PermissionsEx.getUser(p).inGroup("Supporter")) {
				 a.getScoreboard().getTeam("0005").addEntry(p.getName());
				continue;
			} else if (PermissionsEx.getUser(p).inGroup("SrBuilder")) {
				 a.getScoreboard().getTeam("0006").addEntry(p.getName());
				continue;
			} else if (PermissionsEx.getUser(p).inGroup("Builder")) {
				 a.getScoreboard().getTeam("0007").addEntry(p.getName());
				continue;
			} else if (PermissionsEx.getUser(p).inGroup("YouTuber")) {
				 a.getScoreboard().getTeam("0008").addEntry(p.getName());
				continue;
			} else if (PermissionsEx.getUser(p).inGroup("PremiumPlus")) {
				 a.getScoreboard().getTeam("0009").addEntry(p.getName());
				continue;
			} else if (PermissionsEx.getUser(p).inGroup("Premium")) {
				a.getScoreboard().getTeam("00091").addEntry(p.getName());
				continue;
			} else {
				 a.getScoreboard().getTeam("00092").addEntry(p.getName());

			}
			}
		}
	}
	/**
	 * Formats the active countdown as mm:ss by passing seconds times 1000 as milliseconds; for
	 * example Game.seconds 125 gives 125000 ms and the title ends in 02:05. Ingame, the border
	 * countdown replaces the game countdown while Data.border is true. Any state other than lobby
	 * or ingame shows the restart countdown.
	 */
	public static String getTitle(){
		
		if(GameStateHandler.getCurrentState() instanceof LobbyState){
			SimpleDateFormat df = new SimpleDateFormat("mm:ss");
			return Library.bedwars + "§b" + df.format(Lobby.seconds * 1000);
		} else if(GameStateHandler.getCurrentState() instanceof IngameState && Data.border == true){
			SimpleDateFormat df = new SimpleDateFormat("mm:ss");
			return Library.bedwars + "§b" + df.format(Border.seconds * 1000);
		}else if(GameStateHandler.getCurrentState() instanceof IngameState){
			SimpleDateFormat df = new SimpleDateFormat("mm:ss");
			return Library.bedwars + "§b" + df.format(Game.seconds * 1000);
		} else{
			SimpleDateFormat df = new SimpleDateFormat("mm:ss");
			return Library.bedwars + "§b" + df.format(Restart.seconds * 1000);
		}
	}

	/**
	 * Returns the sidebar label for blau. When Data.canRespawnBlau is false an extra formatting
	 * code is inserted, so the label string, and with it the sidebar entry, differs between the
	 * two states.
	 */
	public static String getStateBlau(){
		if(Data.canRespawnBlau == true){
			return "§8» §9Blau";
		}else{
			return "§8» §c§9Blau";
		}
	}
	/**
	 * Same pattern for rot, keyed on Data.canRespawnRot; its no-respawn label uses a no-break
	 * space after the marker.
	 */
	public static String getStateRot(){
		if(Data.canRespawnRot == true){
			return "§8» §cRot";
		}else{
			return "§8»\u00a0§c§cRot";
		}
	}
	/**
	 * Same pattern for grun, keyed on Data.canRespawnGrun.
	 */
	public static String getStateGrün(){
		if(Data.canRespawnGrun == true){
			return "§8» §aGrün";
		}else{
			return "§8» §c§aGrün";
		}
	}
	/**
	 * Same pattern for gelb, keyed on Data.canRespawnGelb.
	 */
	public static String getStateGelb(){
		if(Data.canRespawnGelb == true){
			return "§8» §eGelb";
		}else{
			return "§8» §c§eGelb";
		}
	}
}
