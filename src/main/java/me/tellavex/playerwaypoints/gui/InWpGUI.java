package me.tellavex.playerwaypoints.gui;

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

    public static int inv_rows = 45;

    static int i;

    public static void initialize(){
		inventory_name = Utils.chat("&aWaypoint settings");
        inv = Bukkit.createInventory(null, inv_rows);

    }
    
    public static Inventory GUI(Player p, int claimId){

        initialize();
        i = claimId;
        
        World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID.wpWorld"));
        Location loc = new Location(world, plugin.wpConfig.getDouble(i + "wpID.wpX"), plugin.wpConfig.getDouble(i + "wpID.wpY"), plugin.wpConfig.getDouble(i + "wpID.wpZ"));
        
        Inventory toReturn = Bukkit.createInventory(null, inv_rows, inventory_name);

        Utils.createItem(inv, Material.BARRIER, 1, 24, "&cDelete", "&7Click to delete the waypoint!");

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
        if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cDelete"))) {
        	p.closeInventory();
        	p.openInventory(DelWpGUI.GUI(p, i));
            i = 0;
        }else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&7Back"))){
        	i = 0;
            p.closeInventory();
            p.openInventory(WaypointsGUI.GUI(p));
        }
        else if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&aLocation"))){
        	World world = Bukkit.getWorld(plugin.wpConfig.getString(i + "wpID.wpWorld"));
            Location loc = new Location(world, plugin.wpConfig.getDouble(i + "wpID.wpX"), plugin.wpConfig.getDouble(i + "wpID.wpY"), plugin.wpConfig.getDouble(i + "wpID.wpZ"));
            p.teleport(loc);
            p.closeInventory();
            i = 0;
        }
    }


}
