/*
 * Turns deaths and respawns into round progress. Outside the lobby, onDeath clears drops and
 * broadcasts a kill or death notice. It then calls TryKickOut, which may move the dead player to
 * spectating and announce the team's elimination, and trySettingWinner, which declares a winner
 * once only one team list still holds members. onRespawn picks the respawn location from the game
 * state and spectator status. Shared state lives in Data: the four team UUID lists, spectating,
 * death, lasthit and the per-team canRespawn flags.
 */
package de.jalvovio.bedwars.listener;

import de.jalvovio.bedwars.gamestates.EndState;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.IngameState;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.bedwars.utils.LocationAPI;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.bedwars.utils.Spectator;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.StatsAPI;
import de.jalvovio.spigot.utils.ItemBuilder;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemFlag;

public class DeathListener implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		
		Player p = e.getEntity();
		
		// Drops are cleared and the vanilla death message is set to null, so the broadcasts below
		// are the only death notice.
		e.getDrops().clear();
		e.setDeathMessage(null);
		
		// Nothing beyond this runs in the lobby or for players already in Data.death.
		if (GameStateHandler.getCurrentState() instanceof LobbyState == false && !Data.death.contains(p)) {
			
			 // A lasthit entry names the last player to hit p, who is credited as killer in the
			 // broadcast.
			 if(Data.lasthit.containsKey(p)) {
				 
				final Player k = Data.lasthit.get(p);

				
				Library.Respawn(p, 2);

				Bukkit.broadcastMessage(Library.bedwars + p.getDisplayName() + " §7wurde von " + k.getDisplayName() + " §8[§c" + Library.getLive(k) + "§c?¤§8] §7getötet!"); 
				
				TryKickOut(p, k);
				trySettingWinner();
				
				// Removing the entry keeps a later death without a hit from being credited to the
				// same player.
				Data.lasthit.remove(p);
				
			 }else {
				
				Library.Respawn(p, 2); 

				Bukkit.broadcastMessage(Library.bedwars + p.getDisplayName() + " §7ist gestorben.");
				
				// No entry exists here, so k is whatever lasthit.get returns for a missing key;
				// TryKickOut takes k but never reads it.
				final Player k = Data.lasthit.get(p);
				
				// TryKickOut runs before trySettingWinner, so the winner check sees the team lists
				// after any change TryKickOut makes through ClearFromArray.
				TryKickOut(p, k);
				trySettingWinner();
				
				
			} 
			 
		}

	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {

		Player p = e.getPlayer();

		// In the end state, everyone respawns at the stored Lobby location with an empty
		// inventory.
		if (GameStateHandler.getCurrentState() instanceof EndState) {
			
			Library.Respawn(p, 2);

			e.setRespawnLocation(LocationAPI.getLocation("Lobby"));

			p.getInventory().clear();
			p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);

		} else {
			
			// This is checked before the plain ingame branch, so a spectator is never sent to a
			// team spawn; a player added to spectating by TryKickOut lands here on the next
			// respawn.
			if (GameStateHandler.getCurrentState() instanceof IngameState && Data.spectating.contains(p)) {
				
				Library.Respawn(p, 2);

				Spectator.setSpectator(p);

				e.setRespawnLocation(LocationAPI.getLocation("Spectator"));
				
			} else {
				
				if (GameStateHandler.getCurrentState() instanceof IngameState) {
					
					Library.Respawn(p, 2);
					
					// The team name is lowercased to build the location key, e.g. a team "Blau"
					// gives "Spawn.blau". In the lobby state no branch matches and the server's
					// default respawn location stays.
					String team = Methods.getExactTeam(p).toLowerCase();
					
					e.setRespawnLocation(LocationAPI.getLocation("Spawn." + team));
					
				}

			}

		}
	}

	/**
	 * Declares a winner when exactly one team list is non-empty: each of the four branches
	 * requires the other three lists to be empty and its own to hold at least one UUID. If all
	 * four are empty, or two or more still hold members, nothing happens.
	 */
	public static void trySettingWinner() {
        
		if(Data.rot.size() == 0 && Data.gelb.size() == 0 && Data.grun.size() == 0 && Data.blau.size() >= 1) {
			

		 // Each online player is healed to 20, grounded and stripped of items and armour, then
		 // given the lobby item in slot 8, the last hotbar slot.
		 for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
			 onlinePlayer.setHealth(20);
			 onlinePlayer.setAllowFlight(false);
			 onlinePlayer.setFlying(false);
			
			 onlinePlayer.getInventory().clear();
			 onlinePlayer.getInventory().setArmorContents(null);
	 		
			 // Passing every ItemFlag hides all extra tooltip lines on the item.
			 onlinePlayer.getInventory().setItem(8, new ItemBuilder(Material.SLIME_BALL, 1).addFlags(ItemFlag.values()).setName("§8§l« §c§lZur Lobby §8§l»").build());
	 
			
			 // This is called inside the loop, so it runs once per online player and not at all
			 // when nobody is online.
			 GameStateHandler.setGameState(2);
		 }
		   
		
			// Each UUID in the winning list gets one win through StatsAPI.
			for(UUID winner : Data.blau) {
	        	
			    Player player = Bukkit.getPlayer(winner);
	        	
	        	    StatsAPI.addWins(player.getUniqueId());
	        	
	        } 
		
		
		// Empty grey lines frame the win announcement in chat.
		Bukkit.broadcastMessage("§7");
		Bukkit.broadcastMessage(Library.bedwars + "§7Team §9Blau §7hat gewonnen!");
		Bukkit.broadcastMessage("§7");
		
		for(Player player : Bukkit.getOnlinePlayers()) {
			
			player.sendTitle("§7Team §9Blau", "§7hat gewonnen");
			
		}
		
       }else {
    	   
    	   // The rot, gelb and grun branches repeat the blau branch with their own list, colour
    	   // and team name.
    	   if(Data.blau.size() == 0 && Data.gelb.size() == 0 && Data.grun.size() == 0 && Data.rot.size() >= 1) {
   			

    	   	 for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
    	   		 onlinePlayer.setHealth(20);
    	   		 onlinePlayer.setAllowFlight(false);
    	   		 onlinePlayer.setFlying(false);
    	   		 onlinePlayer.getInventory().clear();
    			 onlinePlayer.getInventory().setArmorContents(null);

    			 onlinePlayer.getInventory().setItem(8, new ItemBuilder(Material.SLIME_BALL, 1).addFlags(ItemFlag.values()).setName("§8§l« §c§lZur Lobby §8§l»").build());

    	   		
    	   	
    			 GameStateHandler.setGameState(2);
    	   	 }
    	   	   
    		
    			for(UUID winner : Data.rot) {
    	        	
    			    Player player = Bukkit.getPlayer(winner);
    	        	
    	        	    StatsAPI.addWins(player.getUniqueId());
    	        	
    	        }
    			
    			
    			Bukkit.broadcastMessage("§7");
    			Bukkit.broadcastMessage(Library.bedwars + "§7Team §cRot §7hat gewonnen!");
    			Bukkit.broadcastMessage("§7");
    			
    			for(Player player : Bukkit.getOnlinePlayers()) {
    				
    				player.sendTitle("§7Team §cRot", "§7hat gewonnen");
    				
    			}
    	   
           }else {
        	   
        	   if(Data.rot.size() == 0 && Data.blau.size() == 0 && Data.grun.size() == 0 && Data.gelb.size() >= 1) {
       			

        	   	 for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
        	   		 onlinePlayer.setHealth(20);
        	   		 onlinePlayer.setAllowFlight(false);
        	   		 onlinePlayer.setFlying(false);

        	   		 onlinePlayer.getInventory().clear();
        			 onlinePlayer.getInventory().setArmorContents(null);

        			 onlinePlayer.getInventory().setItem(8, new ItemBuilder(Material.SLIME_BALL, 1).addFlags(ItemFlag.values()).setName("§8§l« §c§lZur Lobby §8§l»").build());
    	   		 
        	   		
        	   	
        			 GameStateHandler.setGameState(2);
        	   	 }
        	   	   
        		
        			for(UUID winner : Data.gelb) {
        	        	
        			    Player player = Bukkit.getPlayer(winner);
        	        	
        	        	    StatsAPI.addWins(player.getUniqueId());
        	        	
        	        }
        			
        			
        			Bukkit.broadcastMessage("§7");
        			Bukkit.broadcastMessage(Library.bedwars + "§7Team §eGelb §7hat gewonnen!");
        			Bukkit.broadcastMessage("§7");
        			
        			for(Player player : Bukkit.getOnlinePlayers()) {
        				
        				player.sendTitle("§7Team §eGelb", "§7hat gewonnen");
        				
        			}
        	   
               }else {
            	   
            	   if(Data.rot.size() == 0 && Data.blau.size() == 0 && Data.gelb.size() == 0 && Data.grun.size() >= 1) {
           			

            	   	 for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            	   		 onlinePlayer.setHealth(20);
            	   		 onlinePlayer.setAllowFlight(false);
            	   		 onlinePlayer.setFlying(false);
            	   		 onlinePlayer.getInventory().clear();
            			 onlinePlayer.getInventory().setArmorContents(null);
            	   		 
            			 onlinePlayer.getInventory().setItem(8, new ItemBuilder(Material.SLIME_BALL, 1).addFlags(ItemFlag.values()).setName("§8§l« §c§lZur Lobby §8§l»").build());

            			
            			 GameStateHandler.setGameState(2);
            	   	 }
            	   	   
            		
            			for(UUID winner : Data.grun) {
            	        	
            			    Player player = Bukkit.getPlayer(winner);
            	        	
            	        	    StatsAPI.addWins(player.getUniqueId());
            	        	
            	        }
            			
            			
            			Bukkit.broadcastMessage("§7");
            			Bukkit.broadcastMessage(Library.bedwars + "§7Team §aGrün §7hat gewonnen!");
            			Bukkit.broadcastMessage("§7");
            			
            			for(Player player : Bukkit.getOnlinePlayers()) {
            				
            				player.sendTitle("§7Team §aGrün", "§7hat gewonnen");
            				
            			}
            	   
                   } 
                   
               }
               
           }
           
       }      
       
} 
	
	/**
	 * Handles p's death for p's team. If that team's canRespawn flag is false, p is passed to
	 * ClearFromArray and added to spectating. Then, if the team's list is empty, every online
	 * player hears a growl and gets a refreshed scoreboard, and the elimination is announced. Team
	 * names match case-insensitively, so "BLAU" and "blau" both hit the first branch; a name
	 * matching none of the four leaves everything unchanged.
	 */
	public void TryKickOut(Player p, Player k) {
		
		String TeamP = Methods.getExactTeam(p);
		
		
		
		if(TeamP.equalsIgnoreCase("blau")) {
			
			if(Data.canRespawnBlau == false) {
				
				Methods.ClearFromArray(p);
				Data.spectating.add(p);
				
			}
			
			// The size check runs whether or not p was removed above; an empty list triggers the
			// notice either way.
			if(Data.blau.size() == 0) {
				
				for(Player player : Bukkit.getOnlinePlayers()) {
					player.playSound(player.getLocation(), Sound.ENDERDRAGON_GROWL, 50F, 50F);
					Board.setScoreBoard(player);
				}
				
				
				Bukkit.broadcastMessage(Library.bedwars + "§7Das Team §9Blau §7ist ausgeschieden!");
			
				// Return after elimination; p was added to spectating above and becomes a
				// spectator when he respawns.
				return;
			
			}
			
		}else {
		
		  if(TeamP.equalsIgnoreCase("Rot")) {
			
			if(Data.canRespawnRot == false) {
				
				Methods.ClearFromArray(p);
				Data.spectating.add(p);
				
			}
			  
			if(Data.rot.size() == 0) {
				
				for(Player player : Bukkit.getOnlinePlayers()) {
					player.playSound(player.getLocation(), Sound.ENDERDRAGON_GROWL, 50F, 50F);
					Board.setScoreBoard(player);
				}
								
				Bukkit.broadcastMessage(Library.bedwars + "§7Das Team §cRot §7ist ausgeschieden!");
			
				return;
			
			}
			
			
		}else {
		
		// "Grun" is compared without an umlaut, and equalsIgnoreCase does not equate "ü" with "u",
		// so this branch matches only that spelling from getExactTeam.
		if(TeamP.equalsIgnoreCase("Grun")) {
			if(Data.canRespawnGrun == false) {
				
				Methods.ClearFromArray(p);
				Data.spectating.add(p);
				
			}
			
			if(Data.grun.size() == 0) {
				
				for(Player player : Bukkit.getOnlinePlayers()) {
					player.playSound(player.getLocation(), Sound.ENDERDRAGON_GROWL, 50F, 50F);
					Board.setScoreBoard(player);
				}
								
				Bukkit.broadcastMessage(Library.bedwars + "§7Das Team §aGrün §7ist ausgeschieden!");
			
				return;
			
			}
			
		}else {
		
		if(TeamP.equalsIgnoreCase("Gelb")) {
			if(Data.canRespawnGelb == false) {
				
				Methods.ClearFromArray(p);
				Data.spectating.add(p);
				
			}
			
			if(Data.gelb.size() == 0) {
				
				for(Player player : Bukkit.getOnlinePlayers()) {
					player.playSound(player.getLocation(), Sound.ENDERDRAGON_GROWL, 50F, 50F);
					Board.setScoreBoard(player);
				}
								
				Bukkit.broadcastMessage(Library.bedwars + "§7Das Team §eGelb §7ist ausgeschieden!");
			
				return;
			
			}
			
			
		}
		 }
		} 
		
	   }
		
	}

}
