// Stand-in for the Bukkit 1.8 API: an item's name, lore, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String name;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	/** The empty meta of the class that fits the material. */
	public static ItemMeta forType(Material m) {
		if (m.name().startsWith("LEATHER_")) {
			return new LeatherArmorMeta();
		}
		// Only leather armour and fireworks get a meta subclass here; Bukkit also has others, such
		// as for books and potions.
		return m == Material.FIREWORK ? new FireworkMeta() : new ItemMeta();
	}

	public String getDisplayName() {
		return name;
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	public boolean hasDisplayName() {
		return name != null;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	/**
	 * ignoreLevelRestriction is ignored, so any level is stored; Bukkit refuses a level out of
	 * range unless it is set.
	 */
	public boolean addEnchant(Enchantment e, int level, boolean ignoreLevelRestriction) {
		return !Objects.equals(enchants.put(e, level), level);
	}

	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<>(enchants);
	}

	public void addItemFlags(ItemFlag... f) {
		flags.addAll(Arrays.asList(f));
	}

	public EnumSet<ItemFlag> getItemFlags() {
		return EnumSet.copyOf(flags);
	}

	/** What a subclass adds (colour, firework), compared by equals; null when nothing. */
	protected Object extra() {
		return null;
	}

	public boolean isEmpty() {
		return name == null && !hasLore() && enchants.isEmpty() && flags.isEmpty() && extra() == null;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta m = (ItemMeta) super.clone();
			m.lore = getLore();
			m.enchants = getEnchants();
			m.flags = getItemFlags();
			return m;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta m && m.getClass() == getClass() && Objects.equals(name, m.name) && Objects.equals(lore, m.lore)
				&& enchants.equals(m.enchants) && flags.equals(m.flags) && Objects.equals(extra(), m.extra());
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, lore, enchants, flags, extra());
	}
}
