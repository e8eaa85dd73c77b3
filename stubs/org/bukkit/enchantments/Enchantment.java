// Stand-in for the Bukkit 1.8 API: the enchantments the plug-in gives.
package org.bukkit.enchantments;

public final class Enchantment {
	public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE");
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE");
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
	public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Gives just the name, unlike Bukkit, whose toString also shows the numeric id.
	 */
	@Override
	public String toString() {
		return name;
	}
}
