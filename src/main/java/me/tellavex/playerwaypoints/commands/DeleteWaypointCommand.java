/*
 * Handles /deletewaypoint <name> for players with playerwaypoints.wp. It scans stored ids 1 to
 * wpNum for an entry whose name and owner UUID both match the sender, then opens the inventory
 * that DelWpGUI.GUI builds for that id. The command itself writes nothing to the store.
 */
package me.tellavex.playerwaypoints.commands;

import java.util.UUID;

import me.tellavex.playerwaypoints.Main;
import me.tellavex.playerwaypoints.gui.DelWpGUI;
import me.tellavex.playerwaypoints.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteWaypointCommand implements CommandExecutor {
	
	Main plugin;
	
	public DeleteWaypointCommand(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(p.hasPermission("playerwaypoints.wp")) {
				
				if(args.length == 1) {
					
					// Ids with no wpName are skipped and the first match wins; names compare
					// case-sensitively, and another player's waypoint with the same name never
					// matches.
					for(int i = 1; i <= plugin.wpNum; i++) {
						if(plugin.wpConfig.getString(i + "wpID" + ".wpName") != null) {
							String name = plugin.wpConfig.getString(i + "wpID" + ".wpName");
							UUID uuid = UUID.fromString(plugin.wpConfig.getString(i + "wpID" + ".ownerID"));
							
							if(name.equals(args[0]) && uuid.equals(p.getUniqueId())) {
								p.openInventory(DelWpGUI.GUI(p, i));
								return true;
							}
						}
					}
					
					p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cYou do not have a waypoint with that name!"));
					// Returning false here and below also makes Bukkit send the command's usage
					// text.
					return false;
					
				} else {
					p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cWrong usage! /deletewaypoint <name>"));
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
