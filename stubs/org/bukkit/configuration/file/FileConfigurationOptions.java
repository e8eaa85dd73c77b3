// Stand-in for the Bukkit 1.8 API: whether a configuration takes its defaults in.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private boolean copyDefaults;

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
