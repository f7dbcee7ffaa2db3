// Stand-in for the Minecraft server's Bukkit API: a click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final InventoryView view;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int slot) {
		this.view = view;
		this.slot = slot;
	}

	public InventoryView getView() {
		return view;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public int getSlot() {
		return slot;
	}

	/** Null for an empty slot. */
	public ItemStack getCurrentItem() {
		// Reads only the top inventory, whereas Bukkit also reports clicks in the player's own
		// inventory.
		return view.getTopInventory().getItem(slot);
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
