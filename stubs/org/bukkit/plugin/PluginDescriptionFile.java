// Stand-in for the Bukkit 1.8 API: what plugin.yml says: name, version, main class and commands.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final String name, version, main;
	private final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream in) {
		Map<String, Object> m = new Yaml().load(in);
		// A missing key gives the text "null"; Bukkit throws InvalidDescriptionException instead.
		name = String.valueOf(m.get("name"));
		version = String.valueOf(m.get("version"));
		main = String.valueOf(m.get("main"));
		commands = m.get("commands") instanceof Map c ? c : Map.of();
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getFullName() {
		return name + " v" + version;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}
}
