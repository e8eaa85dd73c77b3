// Stand-in for the Bukkit 1.8 API: a configuration section, nested maps read and written by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object o = map;
		for (String key : path.split("\\.")) {
			if (!(o instanceof Map)) {
				return null;
			}
			o = ((Map<String, Object>) o).get(key);
		}
		return o;
	}

	/** Sets the value, making the sections on the way; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = map;
		for (int i = 0; i < keys.length - 1; i++) {
			Object o = m.get(keys[i]);
			if (!(o instanceof Map)) {
				if (value == null) {
					return;
				}
				m.put(keys[i], o = new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) o;
		}
		String last = keys[keys.length - 1];
		if (value == null) {
			m.remove(last);
		} else {
			m.put(last, value instanceof ConfigurationSection s ? s.map : value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null || o instanceof Map ? null : o.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean b && b;
	}

	/** The section at the path, null when there is none. */
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map m ? new ConfigurationSection(m) : null;
	}

	/** The keys of this section; deep adds the dotted paths of every nested key. */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		keys(map, "", deep, keys);
		return keys;
	}

	@SuppressWarnings("unchecked")
	private static void keys(Map<String, Object> m, String prefix, boolean deep, Set<String> out) {
		for (Map.Entry<String, Object> e : m.entrySet()) {
			out.add(prefix + e.getKey());
			if (deep && e.getValue() instanceof Map sub) {
				keys(sub, prefix + e.getKey() + ".", true, out);
			}
		}
	}
}
