/*
 * Shows the settings for one waypoint and offers delete, back and teleport. GUI stores the id for
 * each player in wpIDs, reads the waypoint's world and coordinates from plugin.wpConfig to fill
 * the location item, and returns a titled copy of the shared scratch inv. clicked routes by the
 * clicked item's display name to DelWpGUI, to WaypointsGUI or to a teleport. The constructor must
 * set plugin before use.
 */
package me.tellavex.playerwaypoints.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.tellavex.playerwaypoints.Main;
import me.tellavex.playerwaypoints.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InWpGUI {
	
	static Main plugin;
	public InWpGUI(Main plugin) {
		InWpGUI.plugin = plugin;
	}
	
    public static Inventory inv;
    public static String inventory_name;

    public static int inv_size = 45;

    // The waypoint each player's settings screen is for
    static Map<UUID, Integer> wpIDs = new HashMap<>();

    public static void initialize(){
		inventory_name = Utils.chat("&aWaypoint settings");
        inv = Bukkit.createInventory(null, inv_size);

    }
    
    /**
     * Reached from WaypointsGUI or AllWpGUI with the id of the clicked waypoint.
     */
    public static Inventory GUI(Player p, int waypointID){

        initialize();
        wpIDs.put(p.getUniqueId(), waypointID);
        
        World world = Bukkit.getWorld(plugin.wpConfig.getString(waypointID + "wpID.wpWorld"));
        // Coordinates are read as doubles, and under Bukkit's config rules a missing key reads as
        // 0.0.
        Location loc = new Location(world, plugin.wpConfig.getDouble(waypointID + "wpID.wpX"), plugin.wpConfig.getDouble(waypointID + "wpID.wpY"), plugin.wpConfig.getDouble(waypointID + "wpID.wpZ"));
        
        Inventory toReturn = Bukkit.createInventory(null, inv_size, inventory_name);

        Utils.createItem(inv, Material.BARRIER, 1, 24, "&cDelete", "&7Click to delete the waypoint!");

        // The lore shows the environment name and the block coordinates, which round the stored
        // values down: 10.7 shows as 10 and -0.5 as -1.
        Utils.createItem(inv, Material.MAP, 1, 22, "&aLocation",
        		"&eWorld:" + loc.getWorld().getEnvironment().toString(),
        		"&eX:" + loc.getBlockX(),
        		"&eY:" + loc.getBlockY(),
        		"&eZ:" + loc.getBlockZ(),
        		"&7Click to teleport!");

        Utils.createItem(inv, Material.CRAFTING_TABLE, 1, 32, "&7Back", "&7Click to go back!");

        toReturn.setContents(inv.getContents());

        return toReturn;

    }

    
    public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv){
        // Falls back to 0 when no id was stored for this player.
        int i = wpIDs.getOrDefault(p.getUniqueId(), 0);
        if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cDelete"))) {
        	p.closeInventory();
        	// DelWpGUI keeps its own copy of the id, so this map's entry can be dropped right
        	// after it opens.
        	p.openInventory(DelWpGUI.GUI(p, i));
            wpIDs.remove(p.getUniqueId());
        }else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&7Back"))){
        	wpIDs.remove(p.getUniqueId());
            p.closeInventory();
            p.openInventory(WaypointsGUI.GUI(p));
        }
        else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&aLocation"))){
        	// Reads the location again at click time instead of reusing the one built for display.
        	World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID.wpWorld"));
            Location loc = new Location(world, plugin.wpConfig.getDouble(i + "wpID.wpX"), plugin.wpConfig.getDouble(i + "wpID.wpY"), plugin.wpConfig.getDouble(i + "wpID.wpZ"));
            // Teleports before closing; the stored id is dropped only by these three buttons.
            p.teleport(loc);
            p.closeInventory();
            wpIDs.remove(p.getUniqueId());
        }
    }


}
