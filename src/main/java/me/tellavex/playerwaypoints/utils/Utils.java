/*
 * Static helpers that turn &-colour codes into chat colours, put a named item with lore into an
 * inventory slot, and write a YAML configuration to its file.
 */
package me.tellavex.playerwaypoints.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {
	
	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	// Slots are counted from 1, so slot 45 is the last one of a 45-slot inventory.
	public static void createItem(Inventory inv, Material material, int amount, int invSlot, String displayName, String... loreString) {
		ItemStack item = new ItemStack(material, amount);
		ItemMeta meta = item.getItemMeta();
		// The name and each lore line pass through chat, so they may use & codes.
		meta.setDisplayName(chat(displayName));
		List<String> lore = new ArrayList<>();
		for(String s : loreString) {
			lore.add(chat(s));
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
		// invSlot 22, for example, is stored at index 21.
		inv.setItem(invSlot - 1, item);
	}
	
	public static void saveCustomYML(FileConfiguration ymlConfig, File ymlFile) {
		try {
			ymlConfig.save(ymlFile);
		} catch (IOException e) {
			// A failed save is printed, not thrown, so callers cannot tell it failed.
			e.printStackTrace();
		}
	}
	
}
