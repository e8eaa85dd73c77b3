// Stand-in for the Bukkit 1.8 API: a configuration kept in a file, with defaults for missing keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	private final ConfigurationSection defaults = new ConfigurationSection(new LinkedHashMap<>());
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	protected FileConfiguration() {
		super(new LinkedHashMap<>());
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}

	/** The value, or its default when the path is missing. */
	@Override
	public Object get(String path) {
		Object o = super.get(path);
		return o != null ? o : defaults.get(path);
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		takeDefaults();
		return super.getKeys(deep);
	}

	/** With copyDefaults, missing keys take their default values. */
	private void takeDefaults() {
		if (options.copyDefaults()) {
			for (String path : defaults.getKeys(true)) {
				if (defaults.getConfigurationSection(path) == null && super.get(path) == null) {
					set(path, defaults.get(path));
				}
			}
		}
	}

	public abstract String saveToString();

	public void save(File file) throws IOException {
		takeDefaults();
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null) {
			dir.mkdirs();
		}
		Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
	}
}
