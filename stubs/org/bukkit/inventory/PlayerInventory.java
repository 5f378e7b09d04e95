// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private ItemStack helmet, chestplate, leggings, boots;
	private final List<ItemStack> items = new ArrayList<>();

	/** Empties every slot, the armour slots too. */
	public void clear(){
		helmet = chestplate = leggings = boots = null;
		items.clear();
	}

	public void setHelmet(ItemStack item){
		helmet = item;
	}

	public void setChestplate(ItemStack item){
		chestplate = item;
	}

	public void setLeggings(ItemStack item){
		leggings = item;
	}

	public void setBoots(ItemStack item){
		boots = item;
	}

	public void addItem(ItemStack item){
		// Appends with no stacking or size limit; Bukkit merges stacks and returns leftovers.
		items.add(item);
	}

	@Override
	public String toString(){
		return "helmet " + helmet + ", chestplate " + chestplate + ", leggings " + leggings + ", boots " + boots + ", items " + items;
	}
}
