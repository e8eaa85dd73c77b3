// Stand-in for the Bukkit 1.8 API: the sounds the plug-in plays (the stand-in plays none).
package org.bukkit;

public enum Sound {
	ANVIL_LAND, ANVIL_USE, DIG_STONE, ENDERDRAGON_GROWL, ENDERMAN_TELEPORT, FIREWORK_TWINKLE, ITEM_PICKUP, LAVA_POP, LEVEL_UP,
	NOTE_BASS, NOTE_PLING
}
