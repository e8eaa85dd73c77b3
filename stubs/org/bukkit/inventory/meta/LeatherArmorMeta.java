// Stand-in for the Bukkit 1.8 API: the meta of leather armour, with its dye colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	private Color color;

	/**
	 * Unset gives null here; Bukkit gives the default leather colour.
	 */
	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	protected Object extra() {
		return color;
	}

	@Override
	public LeatherArmorMeta clone() {
		return (LeatherArmorMeta) super.clone();
	}
}
