package de.jalvovio.bedwars.listener;

import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.IngameState;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.StatsAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListenerv2 implements Listener {

/**
 * This runs beside QuitListener.PlayerQuit on the same quit event.
 */
@EventHandler
    public void onQuit(PlayerQuitEvent e) {
    e.setQuitMessage(null);
    Player v = e.getPlayer();
    // Only ingame quits are handled here; any other state just drops the player from spectating.
    if(GameStateHandler.getCurrentState() instanceof IngameState) {
        if (Data.playing.contains(v)) {
            Data.playing.remove(v);
            Bukkit.broadcastMessage(Library.bedwars + v.getDisplayName() + " §7hat die Runde verlassen.");
            if (Data.blau.contains(v.getUniqueId())) {
                Methods.ClearFromArray(v);
                // Team size is read after ClearFromArray, so the message shows the players left.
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
            // The winner is checked right after the team lists shrink, so a team emptied by this
            // quit can end the round.
            DeathListener.trySettingWinner();
            if (!Data.games.contains(v.getName())) {
                Data.games.add(v.getName());
                StatsAPI.addGames(v.getUniqueId());
            }
        }
    }
    else{
        Data.spectating.remove(v);
    }

}
}
