// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {
	static Server server;

	public static Server getServer(){
		return server;
	}

	public static ScoreboardManager getScoreboardManager(){
		// A new manager on each call in this stub; Bukkit returns the server's single manager.
		return new ScoreboardManager();
	}

	public static OfflinePlayer getOfflinePlayer(String name){
		return new OfflinePlayer(name);
	}
}
