// Stand-in for the Bukkit 1.8 API: a stack of items with a data value and meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		durability = data;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	/** A copy of the meta, of the class for the material; null only for AIR. */
	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : meta != null ? meta.clone() : ItemMeta.forType(type);
	}

	/**
	 * This always stores the meta and returns true; Bukkit returns false when the meta does not
	 * fit the material.
	 */
	public boolean setItemMeta(ItemMeta m) {
		meta = m == null ? null : m.clone();
		return true;
	}

	public boolean hasItemMeta() {
		return meta != null && !meta.isEmpty();
	}

	public boolean isSimilar(ItemStack o) {
		return o != null && o.type == type && o.durability == durability && Objects.equals(metaOrEmpty(), o.metaOrEmpty());
	}

	private ItemMeta metaOrEmpty() {
		return meta == null || meta.isEmpty() ? null : meta;
	}

	@Override
	public ItemStack clone() {
		ItemStack s = new ItemStack(type, amount, durability);
		s.meta = meta == null ? null : meta.clone();
		return s;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack s && s.amount == amount && isSimilar(s);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability);
	}

	@Override
	public String toString() {
		return amount + " x " + type + (durability != 0 ? ":" + durability : "") + (meta != null && meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "");
	}
}
