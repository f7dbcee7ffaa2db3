// Stand-in for the Minecraft server's Bukkit API: the item types the plugin shows.
package org.bukkit;

public enum Material {
	AIR, ARROW, BARRIER, COMMAND_BLOCK, CRAFTING_TABLE, EMERALD_BLOCK, END_STONE, GRASS_BLOCK, MAP, NETHER_BRICKS,
	PAPER, REDSTONE_BLOCK
}
