// Stand-in for the Minecraft server's Bukkit API: a configuration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** Empty when the file does not exist. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try {
				Map<Object, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
				if (loaded != null) {
					// Keys keep their YAML types here, whereas Bukkit turns every key into a
					// string.
					config.root.putAll(loaded);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
