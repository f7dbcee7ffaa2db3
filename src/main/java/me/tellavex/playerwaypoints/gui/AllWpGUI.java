/*
 * Builds an admin's paged view of every stored waypoint and handles clicks on it. GUI fills the
 * shared scratch inventory inv with one item for each existing waypoint in the page's id range,
 * adds page arrows, then copies the contents into a newly titled inventory that it returns for
 * opening. pageNum remembers the page each player is shown, and clicked reads it to step forward
 * or back; a click on a waypoint item hands its id to InWpGUI. Waypoint data comes from
 * plugin.wpConfig under keys made of the id followed by "wpID.", and the constructor must set
 * plugin before either static method runs.
 */
package me.tellavex.playerwaypoints.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.tellavex.playerwaypoints.Main;
import me.tellavex.playerwaypoints.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class AllWpGUI {
	
	/**
	 * Set only by the constructor; the static methods reach the waypoint config and wpNum through
	 * it.
	 */
	static Main plugin;
	public AllWpGUI(Main plugin) {
		AllWpGUI.plugin = plugin;
	}
	
    /**
     * Scratch inventory that initialize replaces on each GUI call, so items from an earlier page
     * don't carry over; GUI copies its contents into the titled inventory it returns.
     */
    public static Inventory inv;
    /**
     * Title produced by Utils.chat and given to the returned inventory, since inv itself is
     * created without one.
     */
    public static String inventory_name;

    /**
     * The top 36 positions hold waypoints and the page arrows are given positions 37 and 45.
     */
    public static int inv_size = 45;
    // The page each player's screen shows
    static Map<UUID, Integer> pageNum = new HashMap<>();

    /**
     * Must run before any item is placed, since GUI writes into inv and uses this title.
     */
    public static void initialize(){
		inventory_name = Utils.chat("&4All Claims");
        inv = Bukkit.createInventory(null, inv_size);

    }
    
    // Each page lists up to 36 waypoints, selected by their id range
    public static Inventory GUI(Player p, int pgNum){

        // Resets inv so this render starts empty.
        initialize();
        
        // Counts the existing waypoints found so far in the page's range and doubles as the
        // position of the next item, so deleted ids leave no gap: on page 1, with ids 37 and 39
        // present and 38 deleted, they go to positions 1 and 2.
        int wayPNum = 0;
        
        // Recorded before building so clicked can work out the next or previous page from it.
        pageNum.put(p.getUniqueId(), pgNum);
        
        Inventory toReturn = Bukkit.createInventory(null, inv_size, inventory_name);
        
        // Walks every id from 1 to wpNum and lets the page branch skip ids outside its range; page
        // p covers ids 36p+1 to 36p+36, so page 2 covers 73 to 108. A pgNum outside 0 to 5 matches
        // no branch and yields an empty inventory, and if wpNum is below 1 the loop never runs, so
        // not even the arrows are placed.
        for (int i = 1; i <= plugin.wpNum; i++) {
        	if (pgNum == 0) {
        		
				// Page 0 takes ids 1 to 36.
				if (!(i > 36)) {
					// A missing name marks an id with no waypoint, such as one whose keys DelWpGUI
					// cleared.
					if (plugin.wpConfig.getString(i + "wpID.wpName") != null) {
						wayPNum++;
		    			// Looks the world up by its stored name; its environment picks the icon
		    			// below.
		    			World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID.wpWorld"));
		    			String name = plugin.wpConfig.getString(i + "wpID.wpName");
		    			String owner = plugin.wpConfig.getString(i + "wpID.ownerName");
		    			
		                // Runs wayPNum times but writes the same item to the same position each
		                // time, so one item ends up at position wayPNum.
		                for (int l = 0; l < wayPNum; l++){

		                    // Overworld gets grass, nether gets nether bricks and the end gets end
		                    // stone; any other environment places nothing, though the position is
		                    // still used up.
		                    if (world.getEnvironment() == World.Environment.NORMAL){
		                    	Utils.createItem(inv, Material.GRASS_BLOCK, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
		                    }else if(world.getEnvironment() == World.Environment.NETHER){
		                    	Utils.createItem(inv, Material.NETHER_BRICKS, 1, (wayPNum),
		                    			"&a" + name,
		                    			"&7Owner: &e" + owner);
		                    }else if (world.getEnvironment() == World.Environment.THE_END) {
		                    	Utils.createItem(inv, Material.END_STONE, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
							}
		                }

				    }
				}
				// Placed again on every pass of the id loop at a fixed position, so it appears
				// once; page 0 gets no previous arrow.
				Utils.createItem(inv, Material.ARROW, 1, 45, "&aNext Page",
		                "&7Click to view the next page of your claims!");
        	}
        	else if (pgNum == 1) {
        		// Page 1 takes ids 37 to 72; the steps for each waypoint are the same as on page
        		// 0.
        		if (i > 36 && !(i > 72)) {
        			if (plugin.wpConfig.getString(i + "wpID.wpName") != null) {
        				wayPNum++;
        				World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID.wpWorld"));
		    			String name = plugin.wpConfig.getString(i + "wpID.wpName");
		    			String owner = plugin.wpConfig.getString(i + "wpID.ownerName");
        				
		    			
		                for (int l = 0; l < wayPNum; l++){

		                    if (world.getEnvironment() == World.Environment.NORMAL){
		                    	Utils.createItem(inv, Material.GRASS_BLOCK, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
		                    }else if(world.getEnvironment() == World.Environment.NETHER){
		                    	Utils.createItem(inv, Material.NETHER_BRICKS, 1, (wayPNum),
		                    			"&a" + name,
		                    			"&7Owner: &e" + owner);
		                    }else if (world.getEnvironment() == World.Environment.THE_END) {
		                    	Utils.createItem(inv, Material.END_STONE, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
							}
		                }
        				
        			}
        		}
        		// Pages 1 to 4 carry both arrows.
        		Utils.createItem(inv, Material.ARROW, 1, 45, "&aNext Page",
		                "&7Click to view the next page of your claims!");
        		Utils.createItem(inv, Material.ARROW, 1, 37, "&aPrevious Page",
		                "&7Click to view the next page of your claims!");
        	}
        	else if (pgNum == 2) {
        		// Page 2 takes ids 73 to 108.
        		if (i > 72 && !(i > 108)) {
        			if (plugin.wpConfig.getString(i + "wpID.wpName") != null) {
        				wayPNum++;
        				World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID.wpWorld"));
        				String name = plugin.wpConfig.getString(i + "wpID.wpName");
		    			String owner = plugin.wpConfig.getString(i + "wpID.ownerName");
        				
		    			
		               for (int l = 0; l < wayPNum; l++){

		                    if (world.getEnvironment() == World.Environment.NORMAL){
		                    	Utils.createItem(inv, Material.GRASS_BLOCK, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
		                    }else if(world.getEnvironment() == World.Environment.NETHER){
		                    	Utils.createItem(inv, Material.NETHER_BRICKS, 1, (wayPNum),
		                    			"&a" + name,
		                    			"&7Owner: &e" + owner);
		                    }else if (world.getEnvironment() == World.Environment.THE_END) {
		                    	Utils.createItem(inv, Material.END_STONE, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
							}
		                }
        			}
        		}
        		Utils.createItem(inv, Material.ARROW, 1, 45, "&aNext Page",
		                "&7Click to view the next page of your claims!");
        		Utils.createItem(inv, Material.ARROW, 1, 37, "&aPrevious Page",
		                "&7Click to view the next page of your claims!");
        	}
        	else if (pgNum == 3) {
        		// Page 3 takes ids 109 to 144.
        		if (i > 108 && !(i > 144)) {
        			if (plugin.wpConfig.getString(i + "wpID.wpName") != null) {
        				wayPNum++;
        				World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID.wpWorld"));
        				String name = plugin.wpConfig.getString(i + "wpID.wpName");
		    			String owner = plugin.wpConfig.getString(i + "wpID.ownerName");
        				
		    			
		               for (int l = 0; l < wayPNum; l++){

		                    if (world.getEnvironment() == World.Environment.NORMAL){
		                    	Utils.createItem(inv, Material.GRASS_BLOCK, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
		                    }else if(world.getEnvironment() == World.Environment.NETHER){
		                    	Utils.createItem(inv, Material.NETHER_BRICKS, 1, (wayPNum),
		                    			"&a" + name,
		                    			"&7Owner: &e" + owner);
		                    }else if (world.getEnvironment() == World.Environment.THE_END) {
		                    	Utils.createItem(inv, Material.END_STONE, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
							}
		                }
        			}
        		}
        		Utils.createItem(inv, Material.ARROW, 1, 45, "&aNext Page",
		                "&7Click to view the next page of your claims!");
        		Utils.createItem(inv, Material.ARROW, 1, 37, "&aPrevious Page",
		                "&7Click to view the next page of your claims!");
        	}
        	else if (pgNum == 4) {
        		// Page 4 takes ids 145 to 180.
        		if (i > 144 && !(i > 180)) {
        			if (plugin.wpConfig.getString(i + "wpID.wpName") != null) {
        				wayPNum++;
        				World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID.wpWorld"));
        				String name = plugin.wpConfig.getString(i + "wpID.wpName");
		    			String owner = plugin.wpConfig.getString(i + "wpID.ownerName");
        				
		    			
		                for (int l = 0; l < wayPNum; l++){

		                    if (world.getEnvironment() == World.Environment.NORMAL){
		                    	Utils.createItem(inv, Material.GRASS_BLOCK, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
		                    }else if(world.getEnvironment() == World.Environment.NETHER){
		                    	Utils.createItem(inv, Material.NETHER_BRICKS, 1, (wayPNum),
		                    			"&a" + name,
		                    			"&7Owner: &e" + owner);
		                    }else if (world.getEnvironment() == World.Environment.THE_END) {
		                    	Utils.createItem(inv, Material.END_STONE, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
							}
		                }
        			}
        		}
        		Utils.createItem(inv, Material.ARROW, 1, 45, "&aNext Page",
		                "&7Click to view the next page of your claims!");
        		Utils.createItem(inv, Material.ARROW, 1, 37, "&aPrevious Page",
		                "&7Click to view the next page of your claims!");
        	}
        	else if (pgNum == 5) {
        		// Page 5 takes ids 181 to 216; ids above 216 appear on no page.
        		if (i > 180 && !(i > 216)) {
        			if (plugin.wpConfig.getString(i + "wpID.wpName") != null) {
        				wayPNum++;
        				World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID.wpWorld"));
        				String name = plugin.wpConfig.getString(i + "wpID.wpName");
		    			String owner = plugin.wpConfig.getString(i + "wpID.ownerName");
        				
		    			
		                for (int l = 0; l < wayPNum; l++){

		                    if (world.getEnvironment() == World.Environment.NORMAL){
		                    	Utils.createItem(inv, Material.GRASS_BLOCK, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
		                    }else if(world.getEnvironment() == World.Environment.NETHER){
		                    	Utils.createItem(inv, Material.NETHER_BRICKS, 1, (wayPNum),
		                    			"&a" + name,
		                    			"&7Owner: &e" + owner);
		                    }else if (world.getEnvironment() == World.Environment.THE_END) {
		                    	Utils.createItem(inv, Material.END_STONE, 1, (wayPNum),
		                        		"&a" + name,
		                        		"&7Owner: &e" + owner);
							}
		                }
        			}
        		}
        		// The last page has only a previous arrow, so Next Page can't lead past page 5.
        		Utils.createItem(inv, Material.ARROW, 1, 37, "&aPrevious Page",
		                "&7Click to view the next page of your claims!");
        	}
        	
        }
        // Moves the built items into the titled inventory that the caller opens.
        toReturn.setContents(inv.getContents());

        return toReturn;

    }
    
    /**
     * Compares the clicked item against every stored waypoint, then checks for the page arrows. A
     * waypoint matches when the item's name equals "&a" plus the stored name, ignoring case, and
     * its lore holds the owner line; if two waypoints share both, InWpGUI opens for each in turn
     * and the last one stays open.
     */
    public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv) {
    	
    		for (int i = 1; i <= plugin.wpNum; i++) {
    			if (clicked.getItemMeta().getDisplayName()
    					.equalsIgnoreCase(Utils.chat("&a" + plugin.wpConfig.getString(i + "wpID.wpName")))
    					&& clicked.getItemMeta().getLore().contains(Utils.chat("&7Owner: &e" + plugin.wpConfig.getString(i + "wpID.ownerName")))) {
    				p.closeInventory();
    				p.openInventory(InWpGUI.GUI(p,i));
    			}
    		}
    		// The next page is the recorded page plus one, or 1 when nothing was recorded, since
    		// the default is 0.
    		if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&aNext Page"))) {
    			p.closeInventory();
    			p.openInventory(GUI(p,pageNum.getOrDefault(p.getUniqueId(), 0)+1));
    		}
    		else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&aPrevious Page"))) {
    			p.closeInventory();
    			// The previous page is the recorded page minus one; from the default 0 this gives
    			// -1, which GUI renders as an empty inventory.
    			p.openInventory(GUI(p,pageNum.getOrDefault(p.getUniqueId(), 0)-1));
    		}
    		
    	
    }


}
