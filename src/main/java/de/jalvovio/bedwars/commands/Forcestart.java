/*
 * Cuts the lobby countdown down to 5 seconds when a permitted player asks for it. The checks run
 * in order: the command name and a player sender, the permission, no arguments, the current state
 * being LobbyState, at least MIN_PLAYERS online, and more than 5 seconds left. Each failed check
 * sends its own message, except a non-player sender, which gets none.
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

public class Forcestart implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders fail the instanceof test and get no reply.
        if (cmd.getName().equalsIgnoreCase("forcestart") && sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("system.forcestart")) {
                if (args.length == 0) {
                    if (GameStateHandler.getCurrentState() instanceof LobbyState) {
                        LobbyState ls = (LobbyState) GameStateHandler.getCurrentState();
                        // Counts every online player against LobbyState.MIN_PLAYERS.
                        if (Bukkit.getOnlinePlayers().size() >= LobbyState.MIN_PLAYERS) {
                            // The test is strictly greater than 5, so at 5 seconds or fewer the
                            // command refuses. This means it can only shorten the countdown, never
                            // lengthen it.
                            if (ls.getCountdown().getSeconds() > 5) {

                                // Changes the countdown object owned by the current LobbyState in
                                // place.
                                ls.getCountdown().setSeconds(5);
                                p.sendMessage(Library.bedwars + "§aDas Spiel wurde erfolgreich gestartet.");
                                p.playSound(p.getLocation(), Sound.ANVIL_USE, 3.0F, 2.0F);

                            } else {
                                p.sendMessage(Library.bedwars + "§cDer Countdown ist bereits unter §e" + "5" + " §cSekunden!");
                            }
                        } else {
                            p.sendMessage(Library.bedwars + "§cEs werden mindestens §e" + LobbyState.MIN_PLAYERS + " §cSpieler benötigt.");
                        }
                    } else {
                        p.sendMessage(Library.bedwars + "§cDas Spiel wurde bereits gestartet!");
                    }
                } else {
                    // Any argument at all is rejected with the usage line.
                    p.sendMessage(Library.bedwars + "§cVorlage §8» §7/forcestart");
                }
            } else {
                p.sendMessage(Library.bedwars + Library.perms);
            }
        }
        // Every path returns false, including success, which Bukkit treats as a failed command.
        return false;
    }
}
