package nl.TorveRel.userdata;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Opens YAML files kept in the plugin's data folder.
 */
public class MyConfigManager {
	JavaPlugin plugin;

public MyConfigManager(JavaPlugin plugin){
	this.plugin = plugin;
}

public MyConfig getNewConfig(String fileName){
	return new MyConfig(new File(plugin.getDataFolder(), fileName));
}
}
