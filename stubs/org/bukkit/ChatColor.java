// Stand-in for the Bukkit API.
package org.bukkit;

/** Minecraft's format codes. */
public enum ChatColor {
	AQUA('b'), GOLD('6'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00a7" + code;
	}
}
