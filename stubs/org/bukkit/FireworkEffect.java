// Stand-in for the Bukkit 1.8 API: a firework burst, made with builder().
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * There is no effect Type: Bukkit's builder also has with(Type), defaulting to BALL, which this
 * stub lacks.
 */
public final class FireworkEffect {
	private final List<Color> colors, fades;
	private final boolean flicker, trail;

	private FireworkEffect(Builder b) {
		colors = List.copyOf(b.colors);
		fades = List.copyOf(b.fades);
		flicker = b.flicker;
		trail = b.trail;
	}

	@Override
	public String toString() {
		return "FireworkEffect" + colors + fades + (flicker ? " flicker" : "") + (trail ? " trail" : "");
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private final List<Color> colors = new ArrayList<>(), fades = new ArrayList<>();
		private boolean flicker, trail;

		public Builder withColor(Color... c) {
			colors.addAll(Arrays.asList(c));
			return this;
		}

		public Builder withFade(Color... c) {
			fades.addAll(Arrays.asList(c));
			return this;
		}

		public Builder flicker(boolean f) {
			flicker = f;
			return this;
		}

		public Builder trail(boolean t) {
			trail = t;
			return this;
		}

		public FireworkEffect build() {
			if (colors.isEmpty()) {
				throw new IllegalStateException("Firework effect must have at least one color");
			}
			return new FireworkEffect(this);
		}
	}
}
