// Stand-in for the Bukkit 1.8 API: a command of plugin.yml, run by its executor (the plug-in by default).
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, JavaPlugin owner) {
		super(name);
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor != null ? executor : owner;
	}

	/** Runs the executor; when it returns false the usage, if any, goes to the sender. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission check here, unlike Bukkit.
		boolean ok = getExecutor().onCommand(sender, this, label, args);
		if (!ok && !getUsage().isEmpty()) {
			for (String line : getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return ok;
	}
}
