// Stand-in for the Minecraft server's Bukkit API: its three worlds, inventories and plugin manager.
package org.bukkit;

import java.util.Map;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final Map<String, World> WORLDS = Map.of(
			"world", new World("world", World.Environment.NORMAL),
			"world_nether", new World("world_nether", World.Environment.NETHER),
			"world_the_end", new World("world_the_end", World.Environment.THE_END));
	private static final PluginManager PLUGIN_MANAGER = new PluginManager();

	public static World getWorld(String name) {
		return WORLDS.get(name);
	}

	public static Inventory createInventory(InventoryHolder owner, int size) {
		return createInventory(owner, size, "Chest");
	}

	/**
	 * Any size is accepted here, unlike Bukkit, which throws for a size that is not a multiple of
	 * 9.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return PLUGIN_MANAGER;
	}
}
