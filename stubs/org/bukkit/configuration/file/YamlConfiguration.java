// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** YAML read and written through SnakeYAML; a dotted path names nested sections. */
public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private YamlConfiguration defaults;
	private final Options options = new Options();

	public class Options {
		private boolean copyDefaults;

		public Options copyDefaults(boolean value){
			copyDefaults = value;
			return this;
		}
	}

	public static YamlConfiguration loadConfiguration(File file){
		try (Reader reader = Files.newBufferedReader(file.toPath())){
			return loadConfiguration(reader);
		} catch (IOException e){
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader){
		YamlConfiguration config = new YamlConfiguration();
		Map<String, Object> values = new Yaml().load(reader);
		if(values != null){
			config.root = values;
		}
		return config;
	}

	public Options options(){
		return options;
	}

	public void setDefaults(YamlConfiguration defaults){
		this.defaults = defaults;
	}

	private Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path){
		Object value = get(path);
		// A stored value that is not a number gives 0 here; Bukkit falls back to the default's
		// number.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++){
			Object child = section.get(keys[i]);
			if(!(child instanceof Map)){
				section.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) child;
		}
		// A null value is stored and saved as null here; Bukkit's set removes the key instead.
		section.put(keys[keys.length - 1], value);
	}

	/** Writes the values, and with copyDefaults each top-level default that has none. */
	public void save(File file) throws IOException {
		if(options.copyDefaults && defaults != null){
			defaults.root.forEach(root::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath())){
			new Yaml(dumper).dump(root, writer);
		}
	}
}
