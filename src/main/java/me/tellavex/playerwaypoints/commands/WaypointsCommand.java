/*
 * Handles /waypoints by opening the inventory that WaypointsGUI.GUI returns for the sender, if the
 * sender is a player with playerwaypoints.wp; any arguments are ignored. Console senders and
 * players without the permission get a message and a false return, which also makes Bukkit show
 * the usage text.
 */
package me.tellavex.playerwaypoints.commands;

import me.tellavex.playerwaypoints.Main;
import me.tellavex.playerwaypoints.gui.WaypointsGUI;
import me.tellavex.playerwaypoints.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WaypointsCommand implements CommandExecutor {
	
	Main plugin;
	
	public WaypointsCommand(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(p.hasPermission("playerwaypoints.wp")) {
				p.openInventory(WaypointsGUI.GUI(p));
				return true;
			} else {
				p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cYou don't have permission to execute this command!"));
			}
			
		} else {
			sender.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &cOnly players may execute this command!"));
		}
		
		return false;
	}

}
