/*
 * Toggles a nickname for players with Rank.premiumPlus. Nicked players are tracked by their UUID
 * string in the shared Data.nick collection. Membership in that collection decides whether the
 * player is unnicked or given a random name. Both branches then call Board.addPlayerToBoard so the
 * board reflects the change.
 */
package de.jalvovio.bedwars.commands;

import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.NickAPI;
import de.jalvovio.spigot.command.Rank;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nick implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        Player p = (Player)commandSender;
        if(p.hasPermission(Rank.premiumPlus)) {
            // Data.nick must stay in step with NickAPI's state, because it alone decides which way
            // the toggle goes.
            if(Data.nick.contains(p.getUniqueId().toString())) {
                NickAPI.unnickPlayer(p.getUniqueId());
                Data.nick.remove(p.getUniqueId().toString());
                Board.addPlayerToBoard(p);
            } else {
                Data.nick.add(p.getUniqueId().toString());
                NickAPI.nickPlayerWithRandomName(p.getUniqueId());
                Board.addPlayerToBoard(p);
            }
        } else {
            // The denial uses the nick message prefix, not the bedwars one.
            p.sendMessage(Library.nick + Library.perms);
        }
        // Returns false on every path.
        return false;
    }
}
