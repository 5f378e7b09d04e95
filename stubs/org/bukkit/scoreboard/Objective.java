// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
	DisplaySlot slot;
	private String displayName;
	private final Map<String, Score> scores = new LinkedHashMap<>();

	public void setDisplaySlot(DisplaySlot slot){
		this.slot = slot;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public Score getScore(OfflinePlayer player){
		return scores.computeIfAbsent(player.getName(), name -> new Score());
	}

	@Override
	public String toString(){
		String text = displayName;
		// Entries keep first-request order; Minecraft's sidebar sorts them by score.
		for(Map.Entry<String, Score> entry : scores.entrySet()){
			text += "\n  " + entry.getKey() + " " + entry.getValue().score;
		}
		return text;
	}
}
