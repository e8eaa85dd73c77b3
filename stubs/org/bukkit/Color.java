// Stand-in for the Bukkit 1.8 API: an RGB colour.
package org.bukkit;

public final class Color {
	public static final Color BLUE = fromRGB(0x0000FF);
	public static final Color YELLOW = fromRGB(0xFFFF00);
	public static final Color LIME = fromRGB(0x00FF00);
	public static final Color RED = fromRGB(0xFF0000);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public static Color fromRGB(int rgb) {
		// Bits above 0xFFFFFF are masked off here, whereas Bukkit's fromRGB throws on them.
		return new Color(rgb & 0xFFFFFF);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Color c && c.rgb == rgb;
	}

	@Override
	public int hashCode() {
		return rgb;
	}

	@Override
	public String toString() {
		return String.format("#%06X", rgb);
	}
}
