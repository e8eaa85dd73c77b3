/*
 * Lets a player with the forcestart permission choose the map while the lobby countdown still has
 * more than 5 seconds left. On success it writes the shared MapManager.Map, reports the map and
 * remaining time through CloudAddon, and rebuilds every online player's scoreboard so they show
 * the new map.
 */
package de.jalvovio.bedwars.commands;

import de.jalvovio.bedwars.countdown.Lobby;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.spigot.api.CloudAddon;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.MapManager;

import java.text.SimpleDateFormat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ForceMap implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player) sender;
        if (p.hasPermission("system.forcestart")) {
            // With no argument it prints help and then returns false. With more than one argument
            // it sends nothing and returns false.
            if (args.length == 0)
                sendHelp(p);
            if (args.length == 1) {
                // Reads the static Lobby.seconds directly, not the countdown object held by the
                // state.
                if ((GameStateHandler.getCurrentState() instanceof LobbyState) && Lobby.seconds > 5) {
                    // This is a plain contains check, so the map name must match exactly,
                    // including case.
                    if (MapManager.maps.contains(args[0])) {
                        p.sendMessage(Library.bedwars + "§7Du hast die Map §e" + args[0] + " §7ausgewählt.");
                        // The map is assigned before the cloud report and the scoreboard rebuild
                        // so that both pick up the new name.
                        MapManager.Map = args[0];
                        SimpleDateFormat df = new SimpleDateFormat("mm:ss");
                        // Seconds times 1000 is treated as epoch milliseconds and formatted as
                        // mm:ss; for example, 75 seconds gives 75000 ms, which prints "01:15".
                        String Zeit = df.format(Lobby.seconds * 1000);
                        CloudAddon.setLobbyState(
                                LobbyState.MAX_PLAYERS, MapManager.Map, Zeit);
                        for (Player player : Bukkit.getOnlinePlayers()) {
                            Board.setScoreBoard(player);
                        }
                        // Only a successful selection returns true.
                        return true;
                    } else {
                        p.sendMessage(Library.bedwars + "§cDies Map gibt es nicht!");
                    }
                } else {
                    p.sendMessage(Library.bedwars + "§cJetzt ist es zu spät dafür.");
                }
            }
        }
        return false;
    }

    public static void sendHelp(Player p) {
        p.sendMessage(Library.bedwars + "§cVorlage §8» §7/forcemap <Map>");
    }
}
