// Stand-in for the Bukkit 1.8 API: who runs a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);

	String getName();
}
