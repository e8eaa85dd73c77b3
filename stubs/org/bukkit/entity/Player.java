// Stand-in for the Bukkit 1.8 API: an online player, who keeps what he was sent and shown.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A class with a public constructor here, where Bukkit's Player is an interface whose instances
 * only the server makes.
 */
public class Player extends HumanEntity implements CommandSender, ProjectileSource {
	private final List<String> messages = new ArrayList<>();
	private final List<String[]> titles = new ArrayList<>();
	private final Set<UUID> hidden = new HashSet<>();
	private final Set<String> permissions = new HashSet<>();
	private List<String> hologram = new ArrayList<>();
	private String nick, displayName, actionBar;
	private boolean op, allowFlight, flying;
	private int food = 20, level;
	private float saturation = 5, exp;
	private Scoreboard scoreboard;

	/** Stand-in: the server's join makes players. */
	public Player(String name, Location at) {
		super(at, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}

	/** The nick while one is set, otherwise the real name. */
	@Override
	public String getName() {
		return nick != null ? nick : super.getName();
	}

	public String getRealName() {
		return super.getName();
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getDisplayName() {
		return displayName != null ? displayName : getName();
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	private void show(String text) {
		Bukkit.getServer().print("[" + getRealName() + "] " + text);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		show(message);
	}

	/** Every chat line he got, colour codes kept; the list itself. */
	public List<String> getMessages() {
		return messages;
	}

	public void sendTitle(String title, String subtitle) {
		titles.add(new String[] {title, subtitle});
		show("title: " + Objects.toString(title, "") + " / " + Objects.toString(subtitle, ""));
	}

	public List<String[]> getTitles() {
		return titles;
	}

	public void sendActionBar(String text) {
		if (!Objects.equals(text, actionBar)) {
			show("actionbar: " + text);
		}
		actionBar = text;
	}

	public String getActionBar() {
		return actionBar;
	}

	public void showHologram(Location at, List<String> lines) {
		hologram = new ArrayList<>(lines);
	}

	public List<String> getHologram() {
		return hologram;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean performCommand(String line) {
		return Bukkit.getServer().command(this, line);
	}

	/**
	 * Plays nothing in this stub, unlike Bukkit, which sends the sound to the player's client.
	 */
	public void playSound(Location at, Sound sound, float volume, float pitch) {
	}

	/**
	 * Shows nothing in this stub, unlike Bukkit, which sends the effect to the client.
	 */
	public void playEffect(Location at, Effect effect, int data) {
	}

	/**
	 * Does nothing in this stub, unlike Bukkit, which resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public void hidePlayer(Player p) {
		if (p != this) {
			hidden.add(p.getUniqueId());
		}
	}

	public void showPlayer(Player p) {
		hidden.remove(p.getUniqueId());
	}

	public boolean canSee(Player p) {
		return !hidden.contains(p.getUniqueId());
	}

	/** Creative and spectator may fly, the other modes stop flight. */
	@Override
	public void setGameMode(GameMode mode) {
		if (mode != getGameMode()) {
			setAllowFlight(mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR);
		}
		super.setGameMode(mode);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allow) {
		allowFlight = allow;
		flying &= allow;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean fly) {
		if (fly && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		flying = fly;
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public Scoreboard getScoreboard() {
		return scoreboard != null ? scoreboard : Bukkit.getScoreboardManager().getMainScoreboard();
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}
}
