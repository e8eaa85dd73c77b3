/*
 * Routes chat by game state and team instead of letting the server deliver it. In the lobby and
 * end phases everyone sees every message. During play, spectators talk only among themselves, an
 * "@" prefix broadcasts globally, and any other message goes to the sender's team list, checked in
 * the order blau, rot, gelb, grun.
 */
package de.jalvovio.bedwars.listener;

import de.jalvovio.bedwars.gamestates.EndState;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.bedwars.main.Data;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		
		Player p = e.getPlayer();
		
		// The original message is always cancelled, so only the sends below deliver it; a player
		// in none of the lists is heard by no one.
		e.setCancelled(true);
		
		if(GameStateHandler.getCurrentState() instanceof LobbyState || GameStateHandler.getCurrentState() instanceof EndState) {	
			
			Bukkit.broadcastMessage(p.getDisplayName() + " §8» §7" + e.getMessage());
			
			
		}else {
			
			// Spectator membership is checked before the "@" prefix, so spectators cannot chat
			// globally.
			if(Data.spectating.contains(p)) {

					for(Player player : Data.spectating) {
						player.sendMessage("§7[Spec] " + p.getDisplayName() + " §8» §7" + e.getMessage());
					}
				
			}else {
				
				// replace strips every "@", not only the prefix: "@hi @all" is shown as "hi all".
				if(e.getMessage().startsWith("@")) {
					
					Bukkit.broadcastMessage("§7[§lGlobal§7] " + p.getDisplayName() + " §8» §7" + e.getMessage().replace("@", ""));
					
				}else {
					
					// Each team branch sends to all UUIDs in that list, including the sender,
					// resolving them through Bukkit.getPlayer.
					if(Data.blau.contains(p.getUniqueId())) {
						
						for(UUID member : Data.blau) {
				        	
						    Player receiver = Bukkit.getPlayer(member);
				        	
				        	    receiver.sendMessage(p.getDisplayName() + " §8» §7" + e.getMessage());
				        	
				        }
						 
						
					}else {
						
						if(Data.rot.contains(p.getUniqueId())) {
							
							for(UUID member : Data.rot) {
					        	
							    Player receiver = Bukkit.getPlayer(member);
					        	
					        	    receiver.sendMessage(p.getDisplayName() + " §8» §7" + e.getMessage());
					        	
					        }
							 
							
						}else {
							
							if(Data.gelb.contains(p.getUniqueId())) {
								
								for(UUID member : Data.gelb) {
						        	
								    Player receiver = Bukkit.getPlayer(member);
						        	
						        	    receiver.sendMessage(p.getDisplayName() + " §8» §7" + e.getMessage());
						        	
						        }
								 
								
							}else {
								
								if(Data.grun.contains(p.getUniqueId())) {
									
									for(UUID member : Data.grun) {
							        	
									    Player receiver = Bukkit.getPlayer(member);
							        	
							        	    receiver.sendMessage(p.getDisplayName() + " §8» §7" + e.getMessage());
							        	
							        }
									 
									
								}
								
							}
							
						}
						
					}
					
					
				}
				
			}
			
		}
		
		
	}
	
}
