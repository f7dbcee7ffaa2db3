// Stand-in for the Minecraft server's Bukkit API: a player, who is shown on the console what the game would show.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender, HumanEntity {
	private final String name;
	private final Set<String> permissions;
	private Location location;
	private InventoryView view;
	private boolean op;

	/** permissions: those every player has (default true in plugin.yml). */
	public Player(String name, Location location, Set<String> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	/** The same name gives the same id on every start, as on a server in offline mode. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to;
		show("teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
		return true;
	}

	public void sendMessage(String message) {
		show(message);
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** An op has every permission. */
	public boolean hasPermission(String permission) {
		// Bukkit denies an op any permission whose default is false; this stub grants all of them.
		return op || permissions.contains(permission);
	}

	/** Null when no inventory is open. */
	public InventoryView getOpenInventory() {
		// Bukkit returns the player's crafting view here instead of null.
		return view;
	}

	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView(this, inventory);
		StringBuilder text = new StringBuilder("opens " + view.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				text.append("\n  slot ").append(slot + 1).append(": ").append(item.getType()).append(' ')
						.append(item.getItemMeta().getDisplayName());
				for (String line : item.getItemMeta().getLore()) {
					text.append(" | ").append(line);
				}
			}
		}
		show(text.toString());
		return view;
	}

	public void closeInventory() {
		if (view != null) {
			show("closes " + view.getTitle());
			view = null;
		}
	}

	private void show(String text) {
		System.out.println("[" + name + "] " + ChatColor.stripColor(text));
	}
}
