/*
 * Lists the waypoints the viewing player owns and routes clicks on them. GUI scans every id, keeps
 * those whose ownerID matches the player and places up to 36 of them in the shared scratch inv.
 * Players with playerwaypoints.admin also get an entry to the admin view, and GUI returns a titled
 * copy. clicked finds the owned waypoint whose name matches the clicked item and opens InWpGUI for
 * it, or opens AllWpGUI at page 0. The constructor must set plugin first.
 */
package me.tellavex.playerwaypoints.gui;

import java.util.UUID;

import me.tellavex.playerwaypoints.Main;
import me.tellavex.playerwaypoints.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class WaypointsGUI {
	
	static Main plugin;
	public WaypointsGUI(Main plugin) {
		WaypointsGUI.plugin = plugin;
	}
	
    public static Inventory inv;
    public static String inventory_name;

    public static int inv_size = 45;


    public static void initialize(){
		inventory_name = Utils.chat("&aWayPoints");
        inv = Bukkit.createInventory(null, inv_size);

    }
    
    public static Inventory GUI(Player p){

        initialize();

        // Counts the owned waypoints placed so far and gives the position of the next one; ids
        // owned by others don't advance it.
        int waypNum = 0;

        Inventory toReturn = Bukkit.createInventory(null, inv_size, inventory_name);

        for (int i = 1; i <= plugin.wpNum; i++) {
        	// Stops placing after 36, so a player who owns more sees only the 36 lowest ids.
        	if (!(waypNum >= 36)) {
				if (plugin.wpConfig.getString(i + "wpID.wpName") != null) {
					// The owner is compared as a UUID parsed from the stored string, and only once
					// wpName is present.
					UUID uuid = UUID.fromString(plugin.wpConfig.getString(i + "wpID.ownerID"));
					if (uuid.equals(p.getUniqueId())) {
						waypNum++;
	        			World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID.wpWorld"));
	        			String name = plugin.wpConfig.getString(i + "wpID.wpName");
	        			
	                    // Writes the same item to position waypNum on each pass, leaving one item
	                    // there; an environment other than the three below places nothing but
	                    // still takes the position.
	                    for (int l = 0; l < waypNum; l++){
	
	                        if (world.getEnvironment() == World.Environment.NORMAL){
	                            Utils.createItem(inv, Material.GRASS_BLOCK, 1, waypNum,
	                            		"&a" + name,
	                            		"&7Click to view options for the waypoint");
	                        }else if(world.getEnvironment() == World.Environment.NETHER){
	                            Utils.createItem(inv, Material.NETHER_BRICKS, 1, waypNum,
	                            		"&a" + name,
	                            		"&7Click to view options for the waypoint");
	                        }else if (world.getEnvironment() == World.Environment.THE_END) {
	                        	Utils.createItem(inv, Material.END_STONE, 1, waypNum,
	                            		"&a" + name,
	                            		"&7Click to view options for the waypoint");
							}
	                    }
	
					}
				}
			}
        	
        }
        
        // The admin entry sits at position 45, after the 36 waypoint positions.
        if (p.hasPermission("playerwaypoints.admin")) {
        	Utils.createItem(inv, Material.COMMAND_BLOCK, 1, 45, "&4All WayPoints");
        }

        toReturn.setContents(inv.getContents());

        return toReturn;

    }

    public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv) {
    	
    		for (int i = 1; i <= plugin.wpNum; i++) {
    			String ownerID = plugin.wpConfig.getString(i + "wpID.ownerID");
    			// Skips ids with no owner, which includes deleted waypoints, and waypoints owned
    			// by someone else, so only the player's own names can match.
    			if (ownerID == null || !UUID.fromString(ownerID).equals(p.getUniqueId())) {
    				continue;
    			}
    			// Matching uses the display name alone, ignoring case; if two owned waypoints
    			// share a name, InWpGUI opens for each in turn and the last one stays open.
    			if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&a" + plugin.wpConfig.getString(i + "wpID.wpName")))) {
    				p.closeInventory();
    				p.openInventory(InWpGUI.GUI(p,i));
    			}
    		}
    		// The permission is checked again here, so an item that merely carries the admin
    		// entry's name does nothing for other players.
    		if (p.hasPermission("playerwaypoints.admin")
    				&& clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&4All WayPoints"))) {
    			p.closeInventory();
    			p.openInventory(AllWpGUI.GUI(p,0));
    		}
    		
    	
    }


}
