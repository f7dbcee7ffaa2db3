// Stand-in for the Minecraft server: loads the plugin from its plugin.yml as a server does, then takes console lines.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	/** args[0], if given, is the server's folder (else the current one): the plugin keeps its files in its plugins/. */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		Set<String> everyonesPermissions = new HashSet<>();
		((Map<String, Map<String, Object>>) description.get("permissions")).forEach((name, permission) -> {
			// Only permissions declared with default: true go to every player here. Bukkit also
			// grants default: op and an unset default to ops, which the Player stub covers by
			// giving an op every permission. Bukkit also grants default: not op to non-ops, which
			// no one gets here.
			if (Boolean.TRUE.equals(permission.get("default"))) {
				everyonesPermissions.add(name);
			}
		});
		JavaPlugin plugin = JavaPlugin.load(description, new File(args.length > 0 ? args[0] : "."));
		PluginManager manager = Bukkit.getPluginManager();
		manager.enablePlugin(plugin);
		System.out.println(description.get("name") + " enabled. Lines: player <name>, /<command> [args], op <name>,"
				+ " tp <world> <x> <y> <z>, click <slot>, <command> [args] as the console, stop");

		Map<String, Player> players = new HashMap<>();
		Location spawn = new Location(Bukkit.getWorld("world"), 0, 64, 0);
		Function<String, Player> join = name -> new Player(name, spawn, everyonesPermissions);
		CommandSender console = message -> System.out.println("[console] " + ChatColor.stripColor(message));
		Player current = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			boolean asPlayer = words[0].startsWith("/") || words[0].equals("tp") || words[0].equals("click");
			if (line.isBlank()) {
				continue;
			} else if (asPlayer && current == null) {
				System.out.println("No player yet: type player <name>");
				continue;
			}
			try {
				switch (words[0]) {
				case "player" -> current = players.computeIfAbsent(words[1], join);
				case "op" -> players.computeIfAbsent(words[1], join).setOp(true);
				case "tp" -> current.teleport(new Location(Bukkit.getWorld(words[1]), Double.parseDouble(words[2]),
						Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				case "click" -> {
					if (current.getOpenInventory() == null) {
						System.out.println("No inventory is open");
						continue;
					}
					InventoryClickEvent event = new InventoryClickEvent(current.getOpenInventory(), Integer.parseInt(words[1]) - 1);
					manager.callEvent(event);
					// A click that no listener cancels picks the item up.
					if (!event.isCancelled() && event.getCurrentItem() != null) {
						System.out.println("[" + current.getName() + "] takes " + event.getCurrentItem().getType());
						event.getInventory().setItem(event.getSlot(), null);
					}
				}
				default -> {
					String label = asPlayer ? words[0].substring(1) : words[0];
					PluginCommand command = plugin.getCommand(label);
					if (command == null) {
						System.out.println("Unknown command: " + label);
					} else {
						command.execute(asPlayer ? current : console, label, Arrays.copyOfRange(words, 1, words.length));
					}
				}
				}
			} catch (RuntimeException | ReflectiveOperationException e) {
				e.printStackTrace();
			}
		}
		manager.disablePlugin(plugin);
	}
}
