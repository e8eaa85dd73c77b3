// Stand-in for the Bukkit 1.8 API: a human, with his inventory, the one he has open, the cursor and a game mode.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public abstract class HumanEntity extends LivingEntity implements InventoryHolder {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Inventory openTop;
	private ItemStack cursor;
	private GameMode gameMode = GameMode.SURVIVAL;

	protected HumanEntity(Location at, String name, UUID id) {
		super(at, EntityType.PLAYER, id);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public InventoryView openInventory(Inventory inv) {
		openTop = inv;
		Bukkit.getServer().print("[" + name + "] opens " + inv.getTitle());
		return getOpenInventory();
	}

	/** Closes the open inventory; what is on the cursor goes back into his own. */
	public void closeInventory() {
		if (openTop != null) {
			Bukkit.getServer().print("[" + name + "] closes " + openTop.getTitle());
			openTop = null;
		}
		if (cursor != null) {
			inventory.addItem(cursor);
			cursor = null;
		}
	}

	public InventoryView getOpenInventory() {
		return new InventoryView(openTop != null ? openTop : inventory, this);
	}

	/** Stand-in: the open top inventory, null when none. */
	public Inventory getOpenTop() {
		return openTop;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}
}
