/*
 * Plugin entry point holding the shared waypoint store: a YAML file in the data folder, its loaded
 * configuration and the highest waypoint id handed out so far. onEnable writes the default config,
 * registers the four command executors and builds the listener and GUI objects, each given this
 * instance, then reloads the store and restores the id counter. onDisable writes the store back.
 * The command classes read and change these public fields directly.
 */
package me.tellavex.playerwaypoints;

import java.io.File;

import me.tellavex.playerwaypoints.commands.DeleteWaypointCommand;
import me.tellavex.playerwaypoints.commands.SetWaypointCommand;
import me.tellavex.playerwaypoints.commands.WaypointCommand;
import me.tellavex.playerwaypoints.commands.WaypointsCommand;
import me.tellavex.playerwaypoints.gui.AllWpGUI;
import me.tellavex.playerwaypoints.gui.DelWpGUI;
import me.tellavex.playerwaypoints.gui.InWpGUI;
import me.tellavex.playerwaypoints.gui.WaypointsGUI;
import me.tellavex.playerwaypoints.listeners.GUIListener;
import me.tellavex.playerwaypoints.utils.Utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public File wp =  new File(getDataFolder() +"/" + "waypoints.yml");
	public FileConfiguration wpConfig = YamlConfiguration.loadConfiguration(wp);
	/**
	 * Highest id assigned so far; the commands scan ids 1 to wpNum, and SetWaypointCommand raises
	 * it before writing a new entry.
	 */
	public int wpNum = 0;
	
	@Override
    public void onEnable() {
		saveDefaultConfig();
		
		getCommand("setwaypoint").setExecutor(new SetWaypointCommand(this));
		getCommand("waypoint").setExecutor(new WaypointCommand(this));
		getCommand("deletewaypoint").setExecutor(new DeleteWaypointCommand(this));
		getCommand("waypoints").setExecutor(new WaypointsCommand(this));
		
		new GUIListener(this);
		new DelWpGUI(this);
		new WaypointsGUI(this);
		new InWpGUI(this);
		new AllWpGUI(this);
		
		if(wp.exists()) {
			wpConfig = YamlConfiguration.loadConfiguration(wp);
		}
		
		// Restores the counter saved under wpNum so new ids continue after existing ones, e.g. a
		// stored 7 means the next waypoint gets id 8.
		if(wpConfig.get("wpNum") != null) {
			if(wpNum != wpConfig.getInt("wpNum"))
				wpNum = wpConfig.getInt("wpNum");
		}
    }
	
	@Override
	public void onDisable() {
		Utils.saveCustomYML(wpConfig, wp);
	}
	
}
