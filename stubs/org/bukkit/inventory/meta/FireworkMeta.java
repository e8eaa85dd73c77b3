// Stand-in for the Bukkit 1.8 API: the meta of a firework, its power and effects.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private int power;
	private List<FireworkEffect> effects = new ArrayList<>();

	/**
	 * Any power is taken here; Bukkit rejects a negative power.
	 */
	public void setPower(int power) {
		this.power = power;
	}

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	public List<FireworkEffect> getEffects() {
		return new ArrayList<>(effects);
	}

	@Override
	protected Object extra() {
		return power == 0 && effects.isEmpty() ? null : List.of(power, effects);
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta m = (FireworkMeta) super.clone();
		m.effects = getEffects();
		return m;
	}
}
