/*
 * Shows a yes or no screen for deleting one waypoint and carries out the answer. GUI stores the
 * waypoint id for each player in wpIDs and builds the screen in the shared scratch inv before
 * copying it into a titled inventory. clicked later reads that id back, and on Accept clears the
 * waypoint's keys in plugin.wpConfig and saves the file. The constructor must have set plugin
 * first.
 */
package me.tellavex.playerwaypoints.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.tellavex.playerwaypoints.Main;
import me.tellavex.playerwaypoints.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class DelWpGUI {
	
	static Main plugin;
	// The waypoint each player's confirmation screen is for
	static Map<UUID, Integer> wpIDs = new HashMap<>();
	public DelWpGUI(Main plugin) {
		DelWpGUI.plugin = plugin;
	}
	
    public static Inventory inv;
    public static String inventory_name;

    public static int inv_size = 45;


    public static void initialize(){
		inventory_name = Utils.chat("&aDelete WayPoints");
        inv = Bukkit.createInventory(null, inv_size);

    }
    
    /**
     * Called by InWpGUI with the id of the waypoint it was showing.
     */
    public static Inventory GUI(Player p, int waypointID){

        initialize();
        
        wpIDs.put(p.getUniqueId(), waypointID);

        Inventory toReturn = Bukkit.createInventory(null, inv_size, inventory_name);

        // Cancel, accept and the question go at positions 24, 22 and 14 of the scratch inventory.
        Utils.createItem(inv, Material.REDSTONE_BLOCK, 1, 24, "&cCancel", "&7Click to cancel!");

        Utils.createItem(inv, Material.EMERALD_BLOCK, 1, 22, "&aAccept", "&7Click to delete the claim!");

        Utils.createItem(inv, Material.PAPER, 1, 14, "&eAre you sure you want to delete the waypoint?",
        		"&7Click &aAccept&7 to delete the waypoint",
        	"&7or &cCancel &7to cancel");
        
        toReturn.setContents(inv.getContents());

        return toReturn;

    }
    
    public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv){
        // With no stored id this falls back to 0, so Accept would act on the keys that begin with
        // "0wpID".
        int wpID = wpIDs.getOrDefault(p.getUniqueId(), 0);
        if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&aAccept"))) {
        	// Setting each key to null removes it; a null wpName is how AllWpGUI and WaypointsGUI
        	// skip an id.
        	plugin.wpConfig.set(wpID + "wpID.wpName", null);
			plugin.wpConfig.set(wpID + "wpID.ownerID", null);
			plugin.wpConfig.set(wpID + "wpID.ownerName", null);
			plugin.wpConfig.set(wpID + "wpID.wpWorld", null);
			plugin.wpConfig.set(wpID + "wpID.wpX", null);
			plugin.wpConfig.set(wpID + "wpID.wpY", null);
			plugin.wpConfig.set(wpID + "wpID.wpZ", null);
			// Writes the changed config to the file plugin.wp so the deletion lasts.
			Utils.saveCustomYML(plugin.wpConfig, plugin.wp);
			p.sendMessage(Utils.chat(plugin.getConfig().getString("messages_prefix") + " &aWayPoint deleted!"));
			// Both answers drop the stored id, while a click on the question item or elsewhere
			// keeps it.
			wpIDs.remove(p.getUniqueId());
			p.closeInventory();
        }
        else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cCancel"))) {
        	wpIDs.remove(p.getUniqueId());
        	p.closeInventory();
        }
    }


}
