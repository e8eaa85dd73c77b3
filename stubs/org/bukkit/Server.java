// Stand-in for the Bukkit 1.8 API: the server, which loads the plug-in and carries out what players do.
package org.bukkit;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * A class, not Bukkit's Server interface, and join, tick, damage and the other action methods have
 * no Bukkit counterpart: they carry out the player actions the Console reads.
 */
public class Server {
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final List<Runnable> nextTick = new ArrayList<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboards = new ScoreboardManager();
	private World defaultWorld;
	private JavaPlugin plugin;
	private boolean stopped;

	/** A fresh server in the current directory: the world "world", then the plug-in of plugin.yml, enabled. */
	public static Server start() {
		Server s = new Server();
		Bukkit.server = s;
		s.defaultWorld = s.loadWorld("world");
		try {
			s.plugin = JavaPlugin.load();
			s.print("[Server] Enabling " + s.plugin.getDescription().getFullName());
			s.plugin.onEnable();
		} catch (Throwable t) {
			s.report("Error occurred while enabling the plug-in", t);
		}
		return s;
	}

	public World loadWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public World getWorld(String name) {
		return name == null ? null : worlds.get(name);
	}

	public List<Player> getOnlinePlayers() {
		// A copy that callers may change and that does not follow later joins, whereas Bukkit's
		// getOnlinePlayers gives an unmodifiable view.
		return new ArrayList<>(players);
	}

	public Player getPlayer(UUID id) {
		for (Player p : players) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return null;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboards;
	}

	public boolean isStopped() {
		return stopped;
	}

	public void print(String line) {
		System.out.println(ChatColor.stripColor(String.valueOf(line)));
	}

	/** Prints one line: what failed, the exception and its first stack frame in the plug-in. */
	public void report(String what, Throwable t) {
		while ((t instanceof InvocationTargetException || t instanceof ExceptionInInitializerError) && t.getCause() != null) {
			t = t.getCause();
		}
		String main = plugin == null ? "" : plugin.getDescription().getMain();
		String pkg = main.substring(0, Math.max(0, main.lastIndexOf('.', main.lastIndexOf('.') - 1) + 1));
		StackTraceElement at = null;
		for (StackTraceElement e : t.getStackTrace()) {
			String c = e.getClassName();
			if (!pkg.isEmpty() && c.startsWith(pkg)) {
				at = e;
				break;
			}
			if (at == null && !c.matches("(java|javax|jdk|sun|org\\.bukkit)\\..*")) {
				at = e;
			}
		}
		print("[Server] " + what + ": " + t + (at != null ? " at " + at : ""));
	}

	/** Every online player gets the message; it is printed once. */
	public int broadcastMessage(String message) {
		for (Player p : players) {
			p.getMessages().add(message);
		}
		print("[Broadcast] " + message);
		return players.size();
	}

	/** A new player at the default world's spawn; an online player of that name is taken off first. */
	public Player join(String name) {
		for (Player p : getOnlinePlayers()) {
			if (p.getRealName().equals(name)) {
				quit(p);
			}
		}
		Player p = new Player(name, defaultWorld.getSpawnLocation());
		players.add(p);
		PlayerJoinEvent e = call(new PlayerJoinEvent(p, "§e" + name + " joined the game"));
		if (e.getJoinMessage() != null) {
			broadcastMessage(e.getJoinMessage());
		}
		return p;
	}

	public void quit(Player p) {
		if (!players.contains(p)) {
			return;
		}
		PlayerQuitEvent e = call(new PlayerQuitEvent(p, "§e" + p.getName() + " left the game"));
		players.remove(p);
		if (e.getQuitMessage() != null) {
			broadcastMessage(e.getQuitMessage());
		}
	}

	/** Runs r at the next tick, apart from the plug-in's scheduler. */
	public void runNextTick(Runnable r) {
		nextTick.add(r);
	}

	/** Advances n ticks: the scheduler, the next-tick queue and TNT fuses; stops early once the server is stopped. */
	public void tick(int n) {
		for (int i = 0; i < n && !stopped; i++) {
			scheduler.tick();
			List<Runnable> due = new ArrayList<>(nextTick);
			nextTick.clear();
			for (Runnable r : due) {
				try {
					r.run();
				} catch (Throwable t) {
					report("A next-tick task generated an exception", t);
				}
			}
			for (World w : new ArrayList<>(worlds.values())) {
				for (Entity e : w.getEntities()) {
					if (e instanceof TNTPrimed tnt && !tnt.isDead()) {
						tnt.setFuseTicks(tnt.getFuseTicks() - 1);
						if (tnt.getFuseTicks() <= 0) {
							explode(tnt);
						}
					}
				}
			}
		}
	}

	/** The non-air blocks within 2 of the TNT go into an EntityExplodeEvent; those left in its list become AIR. */
	private void explode(TNTPrimed tnt) {
		tnt.remove();
		Location c = tnt.getLocation();
		List<Block> blocks = new ArrayList<>();
		// Every non-air block within distance 2 is taken, with no blast resistance, ray cast or
		// harm to entities, whereas Bukkit's power-4 TNT reaches further and spares resistant
		// blocks such as obsidian.
		for (int x = -2; x <= 2; x++) {
			for (int y = -2; y <= 2; y++) {
				for (int z = -2; z <= 2; z++) {
					Block b = c.getWorld().getBlockAt(c.getBlockX() + x, c.getBlockY() + y, c.getBlockZ() + z);
					if (x * x + y * y + z * z <= 4 && b.getType() != Material.AIR) {
						blocks.add(b);
					}
				}
			}
		}
		EntityExplodeEvent e = call(new EntityExplodeEvent(tnt, c, blocks));
		if (!e.isCancelled()) {
			for (Block b : e.blockList()) {
				b.setType(Material.AIR);
			}
		}
	}

	/** Every online player quits, the plug-in is disabled and the server stops. */
	public void shutdown() {
		if (stopped) {
			return;
		}
		for (Player p : getOnlinePlayers()) {
			quit(p);
		}
		if (plugin != null) {
			try {
				plugin.onDisable();
			} catch (Throwable t) {
				report("Error occurred while disabling the plug-in", t);
			}
		}
		stopped = true;
		print("[Server] Server stopped");
	}

	private <T extends Event> T call(T e) {
		pluginManager.callEvent(e);
		return e;
	}

	/** Calls the event; true unless it was cancelled, which is printed as "[who] action cancelled". */
	private boolean fire(String who, String action, Event e) {
		call(e);
		if (e instanceof Cancellable c && c.isCancelled()) {
			print("[" + who + "] " + action + " cancelled");
			return false;
		}
		return true;
	}

	private void useOne(Player p, ItemStack held) {
		if (held.getAmount() > 1) {
			held.setAmount(held.getAmount() - 1);
		} else {
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
		}
	}

	private boolean nothing(Player p, String what) {
		print("[" + p.getRealName() + "] " + what);
		return false;
	}

	public boolean chat(Player p, String message) {
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, message);
		if (!fire(p.getRealName(), "chat", e)) {
			return false;
		}
		// The event's format and recipient set go unused: every online player gets "<name>
		// message", whereas Bukkit formats with getFormat() and sends only to getRecipients().
		broadcastMessage("<" + p.getDisplayName() + "> " + e.getMessage());
		return true;
	}

	/** A command line without the slash; false for an unknown command. */
	public boolean command(Player p, String line) {
		String[] words = line.trim().split(" +");
		// No PlayerCommandPreprocessEvent is fired and only the plug-in's own commands are found,
		// whereas Bukkit fires that event first and also knows built-in commands.
		PluginCommand c = plugin == null ? null : plugin.getCommand(words[0]);
		if (c == null) {
			p.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			c.execute(p, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable t) {
			report("Unhandled exception executing command '" + line + "'", t);
			p.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
		return true;
	}

	public void hold(Player p, int slot) {
		p.getInventory().setHeldItemSlot(slot);
	}

	/** A right click with the held item on the block, or in the air when it is null. */
	public boolean use(Player p, Block clicked) {
		Action a = clicked == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
		return fire(p.getRealName(), "use", new PlayerInteractEvent(p, a, p.getItemInHand(), clicked));
	}

	/** Clicks a slot of the open inventory (his own 36 slots follow it); a plain click swaps slot and cursor, a shift click moves the item across. */
	public boolean click(Player p, int slot, boolean shift) {
		Inventory top = p.getOpenTop(), own = p.getInventory(), inv = own;
		int index = slot;
		if (top != null && slot < top.getSize()) {
			inv = top;
		} else if (top != null) {
			// Slots past the top map straight to his own index 0 to 35, hotbar first, whereas
			// Bukkit's raw slots put the 27 main slots before the hotbar.
			index -= top.getSize();
		}
		if (index < 0 || index >= inv.getSize()) {
			throw new IllegalArgumentException("No slot " + slot);
		}
		if (!fire(p.getRealName(), "click", new InventoryClickEvent(p.getOpenInventory(), inv, index, shift))) {
			return false;
		}
		ItemStack item = inv.getItem(index);
		if (!shift) {
			inv.setItem(index, p.getItemOnCursor());
			p.setItemOnCursor(item);
		} else if (item != null && top != null) {
			Map<Integer, ItemStack> left = (inv == top ? own : top).addItem(item);
			inv.setItem(index, left.isEmpty() ? null : left.get(0));
		}
		return true;
	}

	public boolean rightClickEntity(Player p, Entity e) {
		return fire(p.getRealName(), "interact", new PlayerInteractEntityEvent(p, e));
	}

	public boolean move(Player p, Location to) {
		PlayerMoveEvent e = new PlayerMoveEvent(p, p.getLocation(), to.clone());
		if (!fire(p.getRealName(), "move", e)) {
			return false;
		}
		p.teleport(e.getTo());
		return true;
	}

	/** Places the held block at b; cancelled, b reverts and nothing is used up. */
	public boolean place(Player p, Block b) {
		ItemStack held = p.getItemInHand();
		if (held == null || !held.getType().isBlock()) {
			return nothing(p, "holds nothing to place");
		}
		Material type = b.getType();
		byte data = b.getData();
		b.setType(held.getType());
		b.setData((byte) held.getDurability());
		if (!fire(p.getRealName(), "place", new BlockPlaceEvent(b, held, p))) {
			b.setType(type);
			b.setData(data);
			return false;
		}
		if (p.getGameMode() != GameMode.CREATIVE) {
			useOne(p, held);
		}
		return true;
	}

	public boolean breakBlock(Player p, Block b) {
		if (!fire(p.getRealName(), "break", new BlockBreakEvent(b, p))) {
			return false;
		}
		// The block just becomes air, with no drops, where a survival break in Bukkit drops its
		// items.
		b.setType(Material.AIR);
		return true;
	}

	public boolean damage(Player attacker, Player victim, double amount) {
		return hit(attacker, attacker, victim, DamageCause.ENTITY_ATTACK, amount);
	}

	/** An arrow that the shooter shot hits the victim. */
	public boolean shoot(Player shooter, Player victim, double amount) {
		Arrow arrow = new Arrow(victim.getLocation());
		arrow.setShooter(shooter);
		return hit(arrow, shooter, victim, DamageCause.PROJECTILE, amount);
	}

	private boolean hit(Entity damager, Player attacker, Player victim, DamageCause cause, double amount) {
		EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(damager, victim, cause, amount);
		if (victim.isDead() || !fire(attacker.getRealName(), damager == attacker ? "damage" : "shot", e)) {
			return false;
		}
		hurt(victim, e.getDamage());
		return true;
	}

	public boolean damageEntity(Entity entity, double amount) {
		EntityDamageEvent e = new EntityDamageEvent(entity, DamageCause.ENTITY_ATTACK, amount);
		String who = entity instanceof Player p ? p.getRealName() : entity.getType().toString();
		if (entity.isDead() || !fire(who, "damage", e)) {
			return false;
		}
		if (entity instanceof LivingEntity l) {
			hurt(l, e.getDamage());
		}
		return true;
	}

	private void hurt(LivingEntity victim, double damage) {
		// No armour, enchantment or no-damage-tick reduction: the event's damage comes off in
		// full, clamped to 0 up to max health.
		double health = Math.max(0, Math.min(victim.getMaxHealth(), victim.getHealth() - damage));
		if (health > 0) {
			victim.setHealth(health);
		} else if (victim instanceof Player p) {
			kill(p);
		} else {
			victim.setHealth(0);
			victim.remove();
		}
	}

	/** He dies: PlayerDeathEvent, then his inventory is emptied, the drops left fall and the death message is broadcast. */
	public void kill(Player p) {
		if (p.isDead() || !players.contains(p)) {
			return;
		}
		PlayerInventory inv = p.getInventory();
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack i : inv.getContents()) {
			if (i != null) {
				drops.add(i);
			}
		}
		for (ItemStack i : inv.getArmorContents()) {
			if (i != null) {
				drops.add(i);
			}
		}
		p.setHealth(0);
		PlayerDeathEvent e = call(new PlayerDeathEvent(p, drops, p.getName() + " died"));
		inv.clear();
		inv.setArmorContents(null);
		for (ItemStack i : e.getDrops()) {
			p.getWorld().dropItem(p.getLocation(), i);
		}
		if (e.getDeathMessage() != null) {
			broadcastMessage(e.getDeathMessage());
		}
	}

	/** A dead player respawns: PlayerRespawnEvent, then full health and food at the event's location. */
	public void respawn(Player p) {
		if (!p.isDead() || !players.contains(p)) {
			return;
		}
		PlayerRespawnEvent e = call(new PlayerRespawnEvent(p, defaultWorld.getSpawnLocation()));
		p.setHealth(p.getMaxHealth());
		p.setFoodLevel(20);
		Location l = e.getRespawnLocation();
		p.teleport(l == null || l.getWorld() == null ? defaultWorld.getSpawnLocation() : l);
	}

	/** Picks up every item lying within 2 blocks of him. */
	public boolean pickup(Player p) {
		boolean near = false, any = false;
		for (Entity en : p.getWorld().getEntities()) {
			if (!(en instanceof Item i) || en.getLocation().distance(p.getLocation()) > 2) {
				continue;
			}
			near = true;
			if (fire(p.getRealName(), "pickup", new PlayerPickupItemEvent(p, i))) {
				Map<Integer, ItemStack> left = p.getInventory().addItem(i.getItemStack());
				if (left.isEmpty()) {
					i.remove();
				} else {
					i.setItemStack(left.get(0));
				}
				any = true;
			}
		}
		return near ? any : nothing(p, "finds nothing to pick up");
	}

	/** Drops the held stack; cancelled, it stays in his hand. */
	public boolean drop(Player p) {
		ItemStack held = p.getItemInHand();
		if (held == null) {
			return nothing(p, "holds nothing to drop");
		}
		int slot = p.getInventory().getHeldItemSlot();
		p.getInventory().setItem(slot, null);
		Item item = p.getWorld().dropItem(p.getLocation(), held);
		if (fire(p.getRealName(), "drop", new PlayerDropItemEvent(p, item))) {
			return true;
		}
		item.remove();
		p.getInventory().setItem(slot, held);
		return false;
	}

	/** Throws one held snowball, which hits at the target. */
	public boolean throwSnowball(Player p, Location target) {
		ItemStack held = p.getItemInHand();
		if (held == null || held.getType() != Material.SNOW_BALL) {
			return nothing(p, "holds no snowball");
		}
		useOne(p, held);
		World w = target.getWorld() != null ? target.getWorld() : p.getWorld();
		// The snowball appears at the target and hits at once, with no ProjectileLaunchEvent, no
		// flight and no damage to anyone.
		Snowball s = w.spawn(target, Snowball.class);
		s.setShooter(p);
		call(new ProjectileHitEvent(s));
		s.remove();
		return true;
	}

	public boolean craft(Player p, ItemStack result) {
		Inventory table = new Inventory(null, InventoryType.WORKBENCH, "Crafting");
		table.setItem(0, result);
		if (!fire(p.getRealName(), "craft", new CraftItemEvent(p, table))) {
			return false;
		}
		p.getInventory().addItem(result);
		return true;
	}

	public boolean weather(World w, boolean storm) {
		if (!fire(w.getName(), "weather", new WeatherChangeEvent(w, storm))) {
			return false;
		}
		w.setStorm(storm);
		return true;
	}

	public boolean leafDecay(Block b) {
		if (!fire(b.getWorld().getName(), "decay", new LeavesDecayEvent(b))) {
			return false;
		}
		b.setType(Material.AIR);
		return true;
	}

	public boolean hunger(Player p, int food) {
		FoodLevelChangeEvent e = new FoodLevelChangeEvent(p, food);
		if (!fire(p.getRealName(), "hunger", e)) {
			return false;
		}
		p.setFoodLevel(e.getFoodLevel());
		return true;
	}
}
