/*
 * Loads one YAML file into memory when constructed; getInt and set change only that copy until
 * saveConfig writes it back.
 */
package nl.TorveRel.userdata;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file, read when opened and written on saveConfig.
 */
public class MyConfig {
	File file;
	YamlConfiguration config;

public MyConfig(File file){
	this.file = file;
	config = YamlConfiguration.loadConfiguration(file);
}

public int getInt(String path){
	return config.getInt(path);
}

public void set(String path, Object value){
	config.set(path, value);
}

public void saveConfig(){
	try {
		config.save(file);
	} catch (IOException e){
		// A failed write is only printed, so the caller gets no sign that nothing was saved.
		e.printStackTrace();
	}
}
}
