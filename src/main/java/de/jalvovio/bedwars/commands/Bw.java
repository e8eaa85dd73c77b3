/*
 * Handles an admin setup command. It branches on the first argument: it either stores the sender's
 * current location under a named key through LocationAPI, or teleports the sender to a fixed point
 * in the current map. The team-bound keys (Spawn, Bett, Bett1) need a second argument that matches
 * one of four team names, ignoring case, and they are stored with the team name lowercased as a
 * suffix. Senders without the admin permission and unknown subcommands get no reply, and every
 * path returns true.
 */
package de.jalvovio.bedwars.commands;

import de.jalvovio.bedwars.utils.LocationAPI;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.MapManager;
import de.jalvovio.spigot.command.Rank;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bw implements CommandExecutor {



    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player p = (Player)sender;
        // Without Rank.admin nothing is sent; control drops straight to the final return.
        if(p.hasPermission(Rank.admin)) {
            // A bare "/bw" prints the usage list instead of doing anything.
            if(args.length == 0) {
                sendHelp(p);
            } else {
                if(args[0].equalsIgnoreCase("setSpawn")) {
                    if(args.length == 1) {
                        sendHelp(p);
                    } else {
                        // The team must be one of the four names, compared ignoring case. For
                        // example, "ROT" passes and is stored under "Spawn.rot", but the
                        // confirmation echoes the text as typed ("Spawn.ROT").
                        if(!args[1].equalsIgnoreCase("Blau") && !args[1].equalsIgnoreCase("Rot") && !args[1].equalsIgnoreCase("Grun") && !args[1].equalsIgnoreCase("Gelb")) {
                            p.sendMessage(Library.bedwars + "§cDieses Team ist nicht vorhanden, Vorlage §8» §7Blau, Rot, Grun, Gelb");
                        } else {
                            // If setLocation throws, the exception is caught and the confirmation
                            // is skipped, so the player sees no message at all.
                            try {
                                LocationAPI.setLocation("Spawn." + args[1].toLowerCase(), p);
                                p.sendMessage(Library.bedwars + "§7Die Location §eSpawn." + args[1] + " §7wurde gesetzt!");
                           } catch (Exception e) {
                            }
                        }
                    }
                } else if(args[0].equalsIgnoreCase("tp")) {
                    // Teleports to the fixed point x=0, y=100, z=0 in the world named by
                    // MapManager.Map; it does not use any stored location.
                    Location loc = new Location(Bukkit.getWorld(MapManager.Map), 0.0D, 100.0D, 0.0D);
                    p.teleport(loc);
                    p.sendMessage(Library.bedwars + "§aOk");
                } else if(args[0].equalsIgnoreCase("setlobby")) {
                    // The Lobby, Fire and Spectator keys carry no team suffix, and these calls are
                    // not wrapped in try, so an exception from setLocation reaches the caller.
                    LocationAPI.setLocation("Lobby", p);
                    p.sendMessage(Library.bedwars + "§7Du hast die Location §eLobby §7gesetzet.");
                } else if(args[0].equalsIgnoreCase("setFire")) {
                    LocationAPI.setLocation("Fire", p);
                    p.sendMessage(Library.bedwars + "§7Du hast die Location §eFire §7gesetzet.");
                } else if(args[0].equalsIgnoreCase("setSpectator")) {
                    LocationAPI.setLocation("Spectator", p);
                    p.sendMessage(Library.bedwars + "§7Du hast die Location §eSpectator §7gesetzet.");
                } else if(args[0].equalsIgnoreCase("setBett")) {
                    // Uses the same two-argument rule and team check as setSpawn, storing under
                    // "Bett." plus the lowercased team.
                    if(args.length == 1) {
                        sendHelp(p);
                    } else {
                        if(!args[1].equalsIgnoreCase("Blau") && !args[1].equalsIgnoreCase("Rot") && !args[1].equalsIgnoreCase("Grun") && !args[1].equalsIgnoreCase("Gelb")) {
                            p.sendMessage(Library.bedwars + "§cDieses Team ist nicht vorhanden, Vorlage §8» §7Blau, Rot, Grun, Gelb");
                        } else {
                            try {
                                LocationAPI.setLocation("Bett." + args[1].toLowerCase(), p);
                                p.sendMessage(Library.bedwars + "§7Die Location §eBett." + args[1] + " §7wurde gesetzt!");
                            } catch (Exception e) {
                            }
                        }
                    }
                } else if(args[0].equalsIgnoreCase("setBett1")) {
                    // The "Bett1." prefix keeps a second location per team, separate from the
                    // "Bett." key.
                    if(args.length == 1) {
                        sendHelp(p);
                    } else {
                        if(!args[1].equalsIgnoreCase("Blau") && !args[1].equalsIgnoreCase("Rot") && !args[1].equalsIgnoreCase("Grun") && !args[1].equalsIgnoreCase("Gelb")) {
                            p.sendMessage(Library.bedwars + "§cDieses Team ist nicht vorhanden, Vorlage §8» §7Blau, Rot, Grun, Gelb");
                        } else {
                            try {
                                LocationAPI.setLocation("Bett1." + args[1].toLowerCase(), p);
                                p.sendMessage(Library.bedwars + "§7Die Location §eBett1." + args[1] + " §7wurde gesetzt!");
                            } catch (Exception e) {
                            }
                        }
                    }
                } else if(args[0].equalsIgnoreCase("setHolo")) {
                    // The confirmation says "Hologramm" while the key actually stored is "Holo".
                    try {
                        LocationAPI.setLocation("Holo", p);
                        p.sendMessage(Library.bedwars + "§7Die Location §eHologramm §7wurde gesetzt!");
                    } catch (Exception exception) {

                    }
                }
            }
        }


        // Returning true on every path means Bukkit never shows the command's registered usage
        // text.
        return true;
    }

    /**
     * Lists the subcommands that onCommand accepts; the last line points to a separate spawner
     * command that is not handled here.
     */
    public void sendHelp(Player p) {
        p.sendMessage(Library.bedwars + "§7/bw setSpawn <Team>");
        p.sendMessage(Library.bedwars + "§7/bw setlobby");
        p.sendMessage(Library.bedwars + "§7/bw setFire");
        p.sendMessage(Library.bedwars + "§7/bw setSpectator");
        p.sendMessage(Library.bedwars + "§7/bw setBett <Team>");
        p.sendMessage(Library.bedwars + "§7/bw setBett1 <Team>");
        p.sendMessage(Library.bedwars + "§7/bw setHolo");
        p.sendMessage(Library.bedwars + "§7/spawner add <Item>");
    }
}
