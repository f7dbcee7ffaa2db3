// Stand-in for the Minecraft server's Bukkit API: who clicks in an inventory.
package org.bukkit.entity;

public interface HumanEntity {
}
