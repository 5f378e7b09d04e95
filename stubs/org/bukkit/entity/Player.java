// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends OfflinePlayer implements CommandSender {
	/** Set by the stand-in server. */
	public int level;
	public Player killer;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name){
		super(name);
	}

	@Override
	public void sendMessage(String message){
		System.out.println("[to " + getName() + "] " + message);
	}

	public int getLevel(){
		return level;
	}

	public Player getKiller(){
		return killer;
	}

	public PlayerInventory getInventory(){
		return inventory;
	}

	public void setScoreboard(Scoreboard board){
		// Prints the sidebar text; Bukkit shows the board to the player.
		System.out.println("[sidebar of " + getName() + "] " + board);
	}
}
