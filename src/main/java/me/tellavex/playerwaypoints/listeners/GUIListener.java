/*
 * Cancels any inventory click whose view title is one of the four screen titles, so nothing can be
 * taken from those screens. A click on a filled slot then goes to that screen's static clicked
 * method, with the player, the zero-based slot, the item and the top inventory. The constructor
 * registers the listener itself, so creating it once is all the wiring it needs.
 */
package me.tellavex.playerwaypoints.listeners;

import me.tellavex.playerwaypoints.Main;
import me.tellavex.playerwaypoints.gui.AllWpGUI;
import me.tellavex.playerwaypoints.gui.DelWpGUI;
import me.tellavex.playerwaypoints.gui.InWpGUI;
import me.tellavex.playerwaypoints.gui.WaypointsGUI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Hands clicks in the plugin's screens, known by their titles, to the screen that is open.
 */
public class GUIListener implements Listener {
	
	Main plugin;
	
	public GUIListener(Main pl) {
		plugin = pl;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String title = e.getView().getTitle();
		
		if(!title.equals(WaypointsGUI.inventory_name) && !title.equals(InWpGUI.inventory_name)
				&& !title.equals(DelWpGUI.inventory_name) && !title.equals(AllWpGUI.inventory_name)) {
			return;
		}
		
		// The screens are menus, so no item may be taken out of them.
		e.setCancelled(true);
		
		ItemStack clicked = e.getCurrentItem();
		// An empty slot gives null or AIR here: the click stays cancelled but no screen is called,
		// so gaps between buttons do nothing.
		if(clicked == null || clicked.getType() == Material.AIR) {
			return;
		}
		
		Player p = (Player) e.getWhoClicked();
		
		if(title.equals(WaypointsGUI.inventory_name)) {
			WaypointsGUI.clicked(p, e.getSlot(), clicked, e.getInventory());
		} else if(title.equals(InWpGUI.inventory_name)) {
			InWpGUI.clicked(p, e.getSlot(), clicked, e.getInventory());
		} else if(title.equals(DelWpGUI.inventory_name)) {
			DelWpGUI.clicked(p, e.getSlot(), clicked, e.getInventory());
		} else {
			AllWpGUI.clicked(p, e.getSlot(), clicked, e.getInventory());
		}
	}
	
}
