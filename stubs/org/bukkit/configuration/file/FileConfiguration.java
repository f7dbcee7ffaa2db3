// Stand-in for the Minecraft server's Bukkit API: settings under dotted paths into nested sections, kept as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	final Map<Object, Object> root = new LinkedHashMap<>();

	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			// Keys are matched as strings, so a key the YAML file holds as a number, such as 1:,
			// is not found here, unlike Bukkit, which turns every loaded key into a string.
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}

	/** A null value removes the key; a key on the way that holds no section becomes one. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<Object, Object> section = root;
		for (int k = 0; k < keys.length - 1; k++) {
			Object child = section.get(keys[k]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				child = new LinkedHashMap<>();
				section.put(keys[k], child);
			}
			section = (Map<Object, Object>) child;
		}
		String last = keys[keys.length - 1];
		if (value == null) {
			section.remove(last);
		} else {
			section.put(last, value);
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}
}
