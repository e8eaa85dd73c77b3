/*
 * Shortens the lobby countdown to 15 seconds for a player with the "system.start" permission. The
 * checks run in order: the command name and a player sender, the permission, no arguments, a
 * LobbyState, at least MIN_PLAYERS online, and more than 15 seconds remaining. Each failure except
 * a non-player sender sends its own message.
 */
package de.jalvovio.bedwars.commands;

import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.spigot.api.Library;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class start implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders fail this test and get no reply.
        if (cmd.getName().equalsIgnoreCase("start") && sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("system.start")) {

                if (args.length == 0) {
                    if (GameStateHandler.getCurrentState() instanceof LobbyState) {
                        LobbyState ls = (LobbyState) GameStateHandler.getCurrentState();
                        // Counts all online players against LobbyState.MIN_PLAYERS.
                        if (Bukkit.getOnlinePlayers().size() >= LobbyState.MIN_PLAYERS) {
                            // Strictly greater than 15: a countdown at 15 seconds or fewer is left
                            // alone. For example, at 40 seconds it jumps to 15, while at 12 it
                            // stays at 12 and the player is told it is already below 15.
                            if (ls.getCountdown().getSeconds() > 15) {

                                // Writes directly into the countdown object of the current
                                // LobbyState.
                                ls.getCountdown().setSeconds(15);
                                p.sendMessage(Library.bedwars + "§aDas Spiel wurde erfolgreich gestartet.");
                                p.playSound(p.getLocation(), Sound.ANVIL_USE, 3.0F, 2.0F);

                            } else {
                                p.sendMessage(Library.bedwars + "§cDer Countdown ist bereits unter §e" + "15" + " §cSekunden!");
                            }
                        } else {
                            p.sendMessage(Library.bedwars + "§cEs werden mindestens §e" + LobbyState.MIN_PLAYERS + " §cSpieler benötigt!");
                        }
                    } else {
                        p.sendMessage(Library.bedwars + "§cDas Spiel wurde bereits gestartet!");
                    }
                } else {
                    // Any argument at all is rejected with the usage line.
                    p.sendMessage(Library.bedwars + "§cVorlage §8» §7/start");
                }
            } else {
                p.sendMessage(Library.bedwars + Library.perms);
            }

        }
        // Returns false on every path, including a successful start.
        return false;
    }
}
