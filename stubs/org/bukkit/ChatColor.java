// Stand-in for the Bukkit 1.8 API: colour code helpers.
package org.bukkit;

/**
 * Only these two helpers exist here, whereas Bukkit's ChatColor is an enum of colour constants.
 */
public final class ChatColor {
	private static final String CODES = "0123456789abcdefklmnorABCDEFKLMNOR";

	private ChatColor() {
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == alt && CODES.indexOf(c[i + 1]) >= 0) {
				c[i] = '§';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)§[0-9a-fk-or]", "");
	}
}
