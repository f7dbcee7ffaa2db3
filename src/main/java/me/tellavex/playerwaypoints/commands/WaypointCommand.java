/*
 * Handles /waypoint <name>. It looks through ids 1 to wpNum for an entry with that name owned by
 * the sender, rebuilds a Location from the stored world name and coordinates, and teleports the
 * player there. It reads the same <id>wpID.<field> paths that SetWaypointCommand writes, so the
 * two classes must agree on that key layout.
 */
package me.tellavex.playerwaypoints.commands;

import java.util.UUID;

import me.tellavex.playerwaypoints.Main;
import me.tellavex.playerwaypoints.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WaypointCommand implements CommandExecutor {
	
	Main plugin;
	
	public WaypointCommand(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(p.hasPermission("playerwaypoints.wp")) {
				
				if(args.length == 1) {
					
					// Ids with no wpName are skipped. Both the name, compared case-sensitively,
					// and the owner UUID must match, so a player cannot reach another player's
					// waypoint by its name.
					for(int i = 1; i <= plugin.wpNum; i++) {
						if(plugin.wpConfig.getString(i + "wpID" + ".wpName") != null) {
							String name = plugin.wpConfig.getString(i + "wpID" + ".wpName");
							UUID uuid = UUID.fromString(plugin.wpConfig.getString(i + "wpID" + ".ownerID"));
							
							if(name.equals(args[0]) && uuid.equals(p.getUniqueId())) {
								
								// The world is looked up by the name saved when the waypoint was
								// created.
								World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID" + ".wpWorld"));
								// This constructor leaves yaw and pitch at zero, so the player
								// arrives facing a fixed direction rather than the one held when
								// saving.
								Location loc = new Location(world, plugin.wpConfig.getDouble(i + "wpID" + ".wpX"), plugin.wpConfig.getDouble(i + "wpID" + ".wpY"), plugin.wpConfig.getDouble(i + "wpID" + ".wpZ"));
								
								p.teleport(loc);
								p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &aTeleported to " + name));
								return true;
							}
						}
					}
					
					p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cYou do not have a waypoint with that name!"));
					return false;
					
				} else {
					p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cWrong usage! /waypoint <name>"));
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
