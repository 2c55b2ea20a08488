// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Prints to standard output, unlike Bukkit, which messages the client.
	 */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
