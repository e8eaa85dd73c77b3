// Stand-in for the Bukkit 1.8 API: a console that runs the players' actions from a script on the stand-in server.
// One action a line (blank lines and # comments skipped); players by real name; coordinates in the player's world:
//   join <name> | quit <name>                      a player joins or leaves
//   op <name> | perm <name> <permission>            every permission, or one
//   group <name> <Group>                            a PermissionsEx group
//   chat <name> <text...>                           chat
//   cmd <name> <command line without slash>         a command
//   hold <name> <slot>                              hold a hotbar slot (0-8)
//   use <name> [<x> <y> <z>]                        right-click with the held item, in the air or on that block
//   click <name> <slot> | shiftclick <name> <slot>  click a slot of the open inventory (his own 36 follow it)
//   villager <name>                                 spawn a villager at him and right-click it
//   move <name> <x> <y> <z> [<yaw> <pitch>]         walk there (PlayerMoveEvent)
//   tp <name> <world> <x> <y> <z>                   teleport there, no event (for setting up)
//   place <name> <x> <y> <z> | break <name> <x> <y> <z>  place the held block, break a block
//   setblock <world> <x> <y> <z> <MATERIAL>         set a block, no event (for setting up)
//   give <name> <MATERIAL> [<amount>] [<display name...>]  put a stack in his inventory ('&' colour codes)
//   damage <attacker> <victim> <amount> | die <name>  a hit, a death
//   shoot <shooter> <victim> <amount>               an arrow that he shot hits the victim
//   respawn <name>                                  a dead player clicks respawn
//   pickup <name> | drop <name>                     pick up what lies near him, drop the held stack
//   throw <name> <x> <y> <z>                        throw the held snowball there
//   craft <name> | weather <name>                   craft a crafting table, a storm in his world
//   decay <name> <x> <y> <z> | hunger <name> <food>  leaves decay, his food level changes
//   wait <n> | wait <n>t                            let n seconds or n ticks pass
//   show <name>                                     print his state, inventories, sidebar, tab-list name and hologram
//   stop                                            shut the server down
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public final class Console {
	private static Server server;

	private Console() {
	}

	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		BufferedReader in = args.length == 0 || args[0].equals("-")
				? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
				: Files.newBufferedReader(Path.of(args[0]), StandardCharsets.UTF_8);
		server = Server.start();
		for (String line; !server.isStopped() && (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			try {
				run(line.split("\\s+"));
			} catch (ArrayIndexOutOfBoundsException e) {
				System.out.println("Error: missing arguments");
			} catch (IllegalStateException e) {
				System.out.println("Error: " + e.getMessage());
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		Bukkit.shutdown();
	}

	private static void run(String[] a) {
		switch (a[0]) {
		case "join" -> server.join(a[1]);
		case "quit" -> server.quit(player(a[1]));
		case "op" -> player(a[1]).setOp(true);
		case "perm" -> player(a[1]).addPermission(a[2]);
		case "group" -> PermissionsEx.getUser(player(a[1])).addGroup(a[2]);
		case "chat" -> server.chat(player(a[1]), rest(a, 2));
		case "cmd" -> server.command(player(a[1]), rest(a, 2));
		case "hold" -> server.hold(player(a[1]), Integer.parseInt(a[2]));
		case "use" -> server.use(player(a[1]), a.length > 2 ? block(player(a[1]).getWorld(), a, 2) : null);
		case "click", "shiftclick" -> server.click(player(a[1]), Integer.parseInt(a[2]), a[0].equals("shiftclick"));
		case "villager" -> server.rightClickEntity(player(a[1]), player(a[1]).getWorld().spawn(player(a[1]).getLocation(), Villager.class));
		case "move" -> {
			Player p = player(a[1]);
			Location to = location(p.getWorld(), a, 2);
			to.setYaw(a.length > 6 ? Float.parseFloat(a[5]) : p.getLocation().getYaw());
			to.setPitch(a.length > 6 ? Float.parseFloat(a[6]) : p.getLocation().getPitch());
			server.move(p, to);
		}
		case "tp" -> player(a[1]).teleport(location(world(a[2]), a, 3));
		case "place" -> server.place(player(a[1]), block(player(a[1]).getWorld(), a, 2));
		case "break" -> server.breakBlock(player(a[1]), block(player(a[1]).getWorld(), a, 2));
		case "setblock" -> block(world(a[1]), a, 2).setType(Material.valueOf(a[5].toUpperCase()));
		case "give" -> {
			ItemStack item = new ItemStack(Material.valueOf(a[2].toUpperCase()), a.length > 3 ? Integer.parseInt(a[3]) : 1);
			if (a.length > 4) {
				ItemMeta m = item.getItemMeta();
				m.setDisplayName(ChatColor.translateAlternateColorCodes('&', rest(a, 4)));
				item.setItemMeta(m);
			}
			player(a[1]).getInventory().addItem(item);
		}
		case "damage" -> server.damage(player(a[1]), player(a[2]), Double.parseDouble(a[3]));
		case "shoot" -> server.shoot(player(a[1]), player(a[2]), Double.parseDouble(a[3]));
		case "die" -> server.kill(player(a[1]));
		case "respawn" -> server.respawn(player(a[1]));
		case "pickup" -> server.pickup(player(a[1]));
		case "drop" -> server.drop(player(a[1]));
		case "throw" -> server.throwSnowball(player(a[1]), location(player(a[1]).getWorld(), a, 2));
		case "craft" -> server.craft(player(a[1]), new ItemStack(Material.WORKBENCH));
		case "weather" -> server.weather(player(a[1]).getWorld(), true);
		case "decay" -> server.leafDecay(block(player(a[1]).getWorld(), a, 2));
		case "hunger" -> server.hunger(player(a[1]), Integer.parseInt(a[2]));
		case "wait" -> server.tick(a[1].endsWith("t") ? Integer.parseInt(a[1].substring(0, a[1].length() - 1)) : Integer.parseInt(a[1]) * 20);
		case "show" -> show(player(a[1]));
		case "stop" -> Bukkit.shutdown();
		default -> throw new IllegalStateException("unknown action " + a[0]);
		}
	}

	private static Player player(String name) {
		for (Player p : server.getOnlinePlayers()) {
			if (p.getRealName().equals(name)) {
				return p;
			}
		}
		throw new IllegalStateException("no player " + name + " online");
	}

	private static World world(String name) {
		World w = server.getWorld(name);
		if (w == null) {
			throw new IllegalStateException("no world " + name);
		}
		return w;
	}

	private static Location location(World w, String[] a, int i) {
		return new Location(w, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
	}

	private static Block block(World w, String[] a, int i) {
		return w.getBlockAt(location(w, a, i));
	}

	private static String rest(String[] a, int from) {
		return String.join(" ", Arrays.copyOfRange(a, from, a.length));
	}

	private static void show(Player p) {
		String n = "[" + p.getRealName() + "] ";
		server.print(n + "at " + p.getLocation());
		server.print(n + "health " + p.getHealth() + "/" + p.getMaxHealth() + ", food " + p.getFoodLevel() + ", level " + p.getLevel()
				+ ", " + p.getGameMode() + ", flying " + p.isFlying());
		server.print(n + "inventory:");
		slots(p.getInventory(), p.getInventory().getHeldItemSlot());
		if (p.getOpenTop() != null) {
			server.print(n + "open: " + p.getOpenTop().getTitle());
			slots(p.getOpenTop(), -1);
		}
		Scoreboard board = p.getScoreboard();
		Objective side = board.getObjective(DisplaySlot.SIDEBAR);
		if (side != null) {
			server.print(n + "sidebar: " + side.getDisplayName());
			List<String> lines = new ArrayList<>();
			for (String e : board.getEntries()) {
				if (side.getScore(e).isScoreSet()) {
					lines.add(e);
				}
			}
			lines.sort(Comparator.comparingInt(e -> -side.getScore(e).getScore()));
			for (String e : lines) {
				server.print("  " + withTeam(board, e));
			}
		}
		server.print(n + "tab: " + withTeam(board, p.getName()));
		if (!p.getHologram().isEmpty()) {
			server.print(n + "hologram:");
			for (String line : p.getHologram()) {
				server.print("  " + line);
			}
		}
	}

	private static String withTeam(Scoreboard board, String entry) {
		Team t = board.getEntryTeam(entry);
		return t == null ? entry : t.getPrefix() + entry;
	}

	/** The non-empty slots, and the held one marked with *. */
	private static void slots(Inventory inv, int held) {
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack s = inv.getItem(i);
			if (s != null || i == held) {
				server.print("  " + i + (i == held ? "*" : "") + ": " + (s == null ? "empty" : s));
			}
		}
	}
}
