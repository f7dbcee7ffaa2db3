// Stand-in for the Minecraft server's Bukkit API: who owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
