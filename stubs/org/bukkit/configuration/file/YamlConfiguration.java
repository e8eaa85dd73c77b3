// Stand-in for the Bukkit 1.8 API: a configuration in a YAML file, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** The file's configuration; empty when the file is missing or unreadable. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		if (file.exists()) {
			try {
				if (new Yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8)) instanceof Map<?, ?> m) {
					c.map.putAll(withStringKeys(m));
				}
			} catch (Exception e) {
				System.out.println("[Server] Cannot load " + file + ": " + e);
			}
		}
		return c;
	}

	private static Map<String, Object> withStringKeys(Map<?, ?> m) {
		Map<String, Object> out = new LinkedHashMap<>();
		m.forEach((k, v) -> out.put(String.valueOf(k), v instanceof Map<?, ?> sub ? withStringKeys(sub) : v));
		return out;
	}

	@Override
	public String saveToString() {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return map.isEmpty() ? "" : new Yaml(o).dump(map);
	}
}
