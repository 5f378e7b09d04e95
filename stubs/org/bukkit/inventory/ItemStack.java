// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level){
		enchantments.put(enchantment, level);
	}

	@Override
	public String toString(){
		// Prints amount and then type, where Bukkit's form is ItemStack{TYPE x N}.
		return amount + " " + type + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
