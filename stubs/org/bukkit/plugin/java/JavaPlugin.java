// Stand-in for the Minecraft server's Bukkit API: a plugin's main class, created from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private static Map<String, Object> loadingDescription;
	private static File loadingServerFolder;

	private final Map<String, Object> description = loadingDescription;
	private final File dataFolder = new File(loadingServerFolder, "plugins/" + description.get("name"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	/** The server's part: creates the main class that plugin.yml names, with its data folder set before its fields. */
	public static JavaPlugin load(Map<String, Object> pluginYml, File serverFolder) throws ReflectiveOperationException {
		loadingDescription = pluginYml;
		loadingServerFolder = serverFolder;
		return (JavaPlugin) Class.forName((String) pluginYml.get("main")).getDeclaredConstructor().newInstance();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** Copies the plugin's config.yml into its data folder, unless one is there already. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, the jar's config.yml is not set as defaults for missing keys.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	/** Null for a command that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		Map<?, ?> declared = (Map<?, ?>) ((Map<?, ?>) description.get("commands")).get(name);
		return declared == null ? null
				: commands.computeIfAbsent(name, n -> new PluginCommand((String) declared.get("usage")));
	}
}
