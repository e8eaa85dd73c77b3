/*
 * Cleans up game data when a player leaves and ends the round when too few players remain. Both
 * quit handlers run on the same event, onQuit first at LOW priority and then PlayerQuit. Ingame,
 * onQuit removes the leaver from his team and announces the team's remaining size. PlayerQuit then
 * switches the game state once one or no players are left. In the lobby and end phases, PlayerQuit
 * clears the leaver from the lists and stops the lobby countdown when the lobby falls below the
 * minimum.
 */
package de.jalvovio.bedwars.listener;

import de.jalvovio.bedwars.gamestates.EndState;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.IngameState;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.StatsAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

    /**
     * Runs before PlayerQuit on the same quit event, so it sees the quitter before PlayerQuit
     * drops him from Data.playing.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onQuit(PlayerQuitEvent e) {
        // null suppresses the default leave message; a custom message is broadcast instead.
        e.setQuitMessage(null);
        Player v = e.getPlayer();
        if(GameStateHandler.getCurrentState() instanceof IngameState) {
            if (Data.playing.contains(v)) {
                Data.playing.remove(v);
                Bukkit.broadcastMessage(Library.bedwars + v.getDisplayName() + " §7hat die Runde verlassen.");
                // ClearFromArray runs before size(), so the count already excludes the leaver; a
                // team of 2 reports 1.
                if (Data.blau.contains(v.getUniqueId())) {
                    Methods.ClearFromArray(v);
                    Bukkit.broadcastMessage(Library.bedwars + "§9Team Blau §7hat noch §b" + Data.blau.size() + " §7Spieler.");
                } else if (Data.rot.contains(v.getUniqueId())) {
                    Methods.ClearFromArray(v);
                    Bukkit.broadcastMessage(Library.bedwars + "§cTeam Rot §7hat noch §b" + Data.rot.size() + " §7Spieler.");
                } else if (Data.grun.contains(v.getUniqueId())) {
                    Methods.ClearFromArray(v);
                    Bukkit.broadcastMessage(Library.bedwars + "§aTeam Grün §7hat noch §b" + Data.grun.size() + " §7Spieler.");
                } else if (Data.gelb.contains(v.getUniqueId())) {
                    Methods.ClearFromArray(v);
                    Bukkit.broadcastMessage(Library.bedwars + "§eTeam Gelb §7hat noch §b" + Data.gelb.size() + " §7Spieler.");
                }
                // The winner check runs after the removals, so it sees only the players who are
                // left.
                DeathListener.trySettingWinner();
                // Data.games keeps addGames from counting the same name twice.
                if (!Data.games.contains(v.getName())) {
                    Data.games.add(v.getName());
                    StatsAPI.addGames(v.getUniqueId());
                }
            }
        }
        else{
            // Outside the ingame phase only spectator status is dropped here; PlayerQuit handles
            // the rest.
            Data.spectating.remove(v);
        }

    }

    @EventHandler
    public void PlayerQuit(PlayerQuitEvent e) {
        if (GameStateHandler.getCurrentState() instanceof IngameState ){
            Data.playing.remove(e.getPlayer());
            // For example, when one of two players quits a round, one remains, so setGameState(2)
            // runs.
            if (Data.playing.size() <= 1)
            GameStateHandler.setGameState(2);
            // The return keeps ingame quits out of the lobby and end cleanup below.
            return;
        }
        try {
            e.setQuitMessage(null);
            Player p = e.getPlayer();
            if (GameStateHandler.getCurrentState() instanceof LobbyState || GameStateHandler.getCurrentState() instanceof EndState) {
                Data.playing.remove(p);
                Methods.ClearFromArray(p);
                Data.mitGold.remove(p);
                Data.ohneGold.remove(p);
                Bukkit.broadcastMessage(p.getDisplayName() + " §7hat die Runde verlassen");
                // A player who leaves during the end phase still has the game counted, once per
                // name.
                if (GameStateHandler.getCurrentState() instanceof EndState && !Data.games.contains(p.getName())) {
                    Data.games.add(p.getName());
                    StatsAPI.addGames(p.getUniqueId());
                }
                // When the lobby falls below LobbyState.MIN_PLAYERS, a running countdown is
                // stopped and set back to idle.
                if (Data.playing.size() < LobbyState.MIN_PLAYERS && GameStateHandler.getCurrentState() instanceof LobbyState) {
                    LobbyState ls = (LobbyState) GameStateHandler.getCurrentState();
                    if (ls.getCountdown().isRunning) {
                        ls.getCountdown().stopCountdown();
                        ls.getCountdown().idle();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        try {
            Player p = e.getPlayer();
            // In the end phase, each player who moves is shown every online player, so anyone
            // hidden earlier becomes visible again.
            if (GameStateHandler.getCurrentState() instanceof EndState) {
                for (Player a : Bukkit.getOnlinePlayers()) {
                    p.showPlayer(a);
                }
            }
        } catch (Exception ex) {
        }
    }
}
