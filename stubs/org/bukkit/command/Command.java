// Stand-in for the Bukkit 1.8 API: a named command with its usage text.
package org.bukkit.command;

public abstract class Command {
	private final String name;
	private String usage = "";

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage == null ? "" : usage;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
