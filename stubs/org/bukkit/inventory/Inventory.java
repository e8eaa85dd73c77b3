// Stand-in for the Bukkit 1.8 API: a titled inventory of slots (null for empty); setItem and addItem store copies.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory implements Iterable<ItemStack> {
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title) {
		// The holder is ignored in this stub; Bukkit keeps it for getHolder().
		this.title = title;
		items = new ItemStack[size];
	}

	public Inventory(InventoryHolder holder, InventoryType type, String title) {
		this(holder, type.getDefaultSize(), title);
	}

	public String getName() {
		return title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	/** The stack in the slot itself: changing it changes the inventory. */
	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public void clear(int slot) {
		items[slot] = null;
	}

	/** Fills similar stacks first, then empty slots; returns what did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		// A null argument throws NullPointerException here, while Bukkit throws
		// IllegalArgumentException first.
		for (int a = 0; a < add.length; a++) {
			ItemStack it = add[a];
			int n = it.getAmount(), max = it.getMaxStackSize();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < items.length && n > 0; i++) {
					ItemStack s = items[i];
					if (pass == 0 ? s == null || !s.isSimilar(it) : s != null) {
						continue;
					}
					if (s == null) {
						items[i] = s = it.clone();
						s.setAmount(0);
					}
					int k = Math.max(0, Math.min(n, max - s.getAmount()));
					s.setAmount(s.getAmount() + k);
					n -= k;
				}
			}
			if (n > 0) {
				ItemStack l = it.clone();
				l.setAmount(n);
				left.put(a, l);
			}
		}
		return left;
	}

	public boolean contains(Material m) {
		return contains(m, 1);
	}

	/** Whether the stacks of that material add up to at least amount. */
	public boolean contains(Material m, int amount) {
		int n = 0;
		for (ItemStack s : items) {
			if (s != null && s.getType() == m) {
				n += s.getAmount();
			}
		}
		return n >= amount;
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return Arrays.asList(items).iterator();
	}
}
