/*
 * Switches the shared Data.golddrop flag for admins. Exactly one argument is required: "on" sets
 * it and "off" clears it, both compared ignoring case. Any other single word matches neither
 * branch and gets no reply.
 */
package de.jalvovio.bedwars.commands;

import de.jalvovio.bedwars.main.Data;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.command.Rank;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gold implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        Player p = (Player)commandSender;
        if(p.hasPermission(Rank.admin)) {
            // Zero arguments or two or more get the usage line.
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("on")) {
                    Data.golddrop = true;
                    p.sendMessage(Library.bedwars + "§7Du hast das §aGold §7angeschaltet.");
                }
                // These are two separate checks, not else-if; an argument can never match both.
                if(args[0].equalsIgnoreCase("off")) {
                    Data.golddrop = false;
                    p.sendMessage(Library.bedwars + "§7Du hast das §cGold §7ausgemacht.");
                }
            } else {
                p.sendMessage(Library.bedwars + "§cVorlage §8» §7/gold on, off");
            }
        } else {
            p.sendMessage(Library.bedwars + Library.perms);
        }
        // Returns true on every path, so Bukkit adds no usage text of its own.
        return true;
    }
}
