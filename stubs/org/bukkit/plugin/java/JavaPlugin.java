// Stand-in for the Bukkit 1.8 API: the plug-in's main class, with its description and commands from plugin.yml.
package org.bukkit.plugin.java;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/** Stand-in: reads plugin.yml from the classpath, creates the main class and its commands, as a server loads a plug-in. */
	public static JavaPlugin load() throws Exception {
		PluginDescriptionFile d;
		try (InputStream in = JavaPlugin.class.getResourceAsStream("/plugin.yml")) {
			if (in == null) {
				throw new FileNotFoundException("plugin.yml is not on the classpath");
			}
			d = new PluginDescriptionFile(in);
		}
		JavaPlugin p = (JavaPlugin) Class.forName(d.getMain()).getDeclaredConstructor().newInstance();
		p.description = d;
		d.getCommands().forEach((name, props) -> {
			PluginCommand c = new PluginCommand(name, p);
			if (props != null && props.get("usage") != null) {
				c.setUsage(props.get("usage").toString());
			}
			p.commands.put(name.toLowerCase(), c);
		});
		return p;
	}

	/** The command of plugin.yml with that name, null when it declares none. */
	public PluginCommand getCommand(String name) {
		// Aliases and the "plugin:name" form are not looked up here, unlike Bukkit, which finds a
		// command by either.
		return commands.get(name.toLowerCase());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public String getName() {
		return description.getName();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
