/*
 * Registers resource spawner points and drops currency at them on timers. An admin's add call
 * turns the item name into one of three fixed spellings and stores the block under the next free
 * index. The repeating tasks look up the points in LocationAPI.cfg on every run, so points added
 * after StartSpawning are used too. Gold drops also depend on the shared Data.golddrop flag, which
 * is read on each run.
 */
package de.jalvovio.bedwars.commands;

import de.jalvovio.bedwars.main.BedWars;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.LocationAPI;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.command.Rank;
import de.jalvovio.spigot.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /spawner add <Bronze|Eisen|Gold> stores a resource spawner at the sender's block under
 * "Spawner.<Item>.<n>" in the map's location file; StartSpawning drops the currency there.
 */
public class Spawner implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = (Player)sender;
		// Senders without the admin rank get no reply, and true is still returned, so Bukkit
		// prints no usage text either.
		if(p.hasPermission(Rank.admin)) {
			// item stays null unless there are exactly two arguments, the first being "add" and
			// the second a known item. Any other shape, such as "/spawner add" or "/spawner add
			// Diamant", gets the usage line.
			String item = args.length == 2 && args[0].equalsIgnoreCase("add") ? getItem(args[1]) : null;
			if(item != null) {
				// count gives the next free index: with Spawner.Bronze.0 and Spawner.Bronze.1
				// stored, the new point goes to Spawner.Bronze.2.
				LocationAPI.setLocation("Spawner." + item + "." + count(item), p);
				p.sendMessage(Library.bedwars + "§7Der Spawner §e" + item + " §7wurde gesetzt!");
			} else {
				p.sendMessage(Library.bedwars + "§cVorlage §8» §7/spawner add <Bronze, Eisen, Gold>");
			}
		}
		return true;
	}

	private static String getItem(String name) {
		// Matching ignores case but returns the fixed spelling, so "bronze" and "BRONZE" both
		// store under "Spawner.Bronze".
		for(String item : new String[] {"Bronze", "Eisen", "Gold"}) {
			if(item.equalsIgnoreCase(name)) {
				return item;
			}
		}
		return null;
	}

	private static int count(String item) {
		int i = 0;
		// Counting stops at the first missing index, so indices must run without gaps from 0. With
		// only .0 and .2 stored it returns 1, and .2 is never dropped at.
		while(LocationAPI.cfg.contains("Spawner." + item + "." + i)) {
			i++;
		}
		return i;
	}

	/**
	 * Bronze drops every second, Eisen every 10 and Gold every 30 seconds, Gold only while
	 * Data.golddrop is on.
	 */
	public static void StartSpawning() {
		// Periods are in server ticks at 20 a second: 20 is 1 s, 200 is 10 s and 600 is 30 s.
		spawn("Bronze", Material.CLAY_BRICK, "§cBronze", 20L);
		spawn("Eisen", Material.IRON_INGOT, "§fEisen", 200L);
		spawn("Gold", Material.GOLD_INGOT, "§6Gold", 600L);
	}

	private static void spawn(String item, Material material, String name, long period) {
		// The first run comes one full period after scheduling, not at once, because the delay
		// equals the period.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(BedWars.getPlugin(), new Runnable() {
			@Override
			public void run() {
				// The flag is read on every run, so switching gold off and on takes effect without
				// rescheduling the task.
				if(item.equals("Gold") && !Data.golddrop) {
					return;
				}
				for(int i = 0; i < count(item); i++) {
					// Stored points are block coordinates, so adding 0.5 to x and z drops the item
					// in the middle of the block.
					Location loc = LocationAPI.getLocation("Spawner." + item + "." + i).add(0.5, 0, 0.5);
					loc.getWorld().dropItem(loc, new ItemBuilder(material, 1).setName(name).build());
				}
			}
		}, period, period);
	}
}
