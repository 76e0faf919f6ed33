/*
 * Reads and writes values under dotted paths of one YAML file through Bukkit's YamlConfiguration,
 * keeping every change in memory until it is written back.
 */
package de.solvevan.essentials.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file, loaded when created; changes reach the disk on save().
 */
public class FileWriter {
	
	private File file;
	private YamlConfiguration config;
	
	public FileWriter(String folder, String fileName) {
		this.file = new File(folder, fileName);
		this.config = YamlConfiguration.loadConfiguration(file);
	}
	
	public boolean valueExist(String valuePath) {
		return config.contains(valuePath);
	}
	
	public void setValue(String valuePath, Object value) {
		config.set(valuePath, value);
	}
	
	public Object getObject(String valuePath) {
		return config.get(valuePath);
	}
	
	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			// A failed save is only printed, so callers get no signal and the file stays behind
			// the values in memory.
			e.printStackTrace();
		}
	}

}
