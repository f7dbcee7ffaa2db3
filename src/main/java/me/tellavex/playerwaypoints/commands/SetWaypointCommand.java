/*
 * Handles /setwaypoint <name>. After checking for a player sender, the permission and a single
 * argument, it counts the sender's waypoints while looking for a name clash. If the count is under
 * max_waypoints from config, it takes the next id from the plugin's counter. It then writes an
 * entry holding the name, the owner UUID and name, the world and the coordinates. The store is
 * passed to Utils.saveCustomYML at once instead of waiting for onDisable.
 */
package me.tellavex.playerwaypoints.commands;

import java.util.UUID;

import me.tellavex.playerwaypoints.Main;
import me.tellavex.playerwaypoints.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWaypointCommand implements CommandExecutor {
	
	Main plugin;
	
	public SetWaypointCommand(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(p.hasPermission("playerwaypoints.wp")) {
				
				if(args.length == 1) {
					
					// Number of existing waypoints owned by the sender, compared against
					// max_waypoints below.
					int wpPerP = 0;
					
					for(int i = 1; i <= plugin.wpNum; i++) {
						if(plugin.wpConfig.getString(i + "wpID" + ".wpName") != null) {
							String name = plugin.wpConfig.getString(i + "wpID" + ".wpName");
							UUID uuid = UUID.fromString(plugin.wpConfig.getString(i + "wpID" + ".ownerID"));
							
							if(uuid.equals(p.getUniqueId())) {
								wpPerP++;
								
								// A duplicate name for the same owner stops the command before
								// anything is written; the comparison is case-sensitive, so Home
								// and home can both exist.
								if(name.equals(args[0])) {
									p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cAlready have a WayPoint with this name!"));
									return false;
								}
							}
						}
					}
					
					// Example: with max_waypoints 3, a player owning 2 waypoints may add a third,
					// while one owning 3 is refused.
					if(wpPerP < plugin.getConfig().getInt("max_waypoints")) {
						// The counter is raised and stored under wpNum first, so the entry gets a
						// fresh key, e.g. 5wpID when the previous value was 4.
						plugin.wpNum++;
						
						plugin.wpConfig.set("wpNum", plugin.wpNum);
						plugin.wpConfig.set(plugin.wpNum + "wpID", plugin.wpNum);
						plugin.wpConfig.set(plugin.wpNum + "wpID" + ".wpName", args[0]);
						plugin.wpConfig.set(plugin.wpNum + "wpID" + ".ownerID", p.getUniqueId().toString());
						plugin.wpConfig.set(plugin.wpNum + "wpID" + ".ownerName", p.getName());
						plugin.wpConfig.set(plugin.wpNum + "wpID" + ".wpWorld", p.getWorld().getName());
						// Only X, Y and Z are stored, so the player's yaw and pitch are not kept.
						plugin.wpConfig.set(plugin.wpNum + "wpID" + ".wpX", p.getLocation().getX());
						plugin.wpConfig.set(plugin.wpNum + "wpID" + ".wpY", p.getLocation().getY());
						plugin.wpConfig.set(plugin.wpNum + "wpID" + ".wpZ", p.getLocation().getZ());	
						
						Utils.saveCustomYML(plugin.wpConfig, plugin.wp);
						
						p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &aWayPoint set!"));
						
						return true;
					} else {
						p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cAlready have &e" + plugin.getConfig().getInt("max_waypoints") +"&c waypoints! You cannot set anymore waypoints!"));
						return false;
					}
					
				} else {
					p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cWrong usage! /setwaypoint <name>"));
				}
				
			} else {
				p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cYou don't have permission to execute this command!"));
			}
			
		} else {
			sender.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cOnly players may execute this command!"));
		}
		
		return false;
	}

}
