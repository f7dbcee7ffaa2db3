// Stand-in for the Minecraft server's Bukkit API: a chest-like inventory with a title.
package org.bukkit.inventory;

public class Inventory {
	final String title;
	private final ItemStack[] contents;

	public Inventory(int size, String title) {
		this.title = title;
		contents = new ItemStack[size];
	}

	public int getSize() {
		return contents.length;
	}

	/** Null for an empty slot. */
	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		System.arraycopy(items, 0, contents, 0, items.length);
	}
}
