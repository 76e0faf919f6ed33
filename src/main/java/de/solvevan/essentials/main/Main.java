/*
 * Plug-in entry point: on enable it stores itself in a static field for later getPlugin() calls,
 * makes sure config.yml exists, loads the plug-in's file through FileManager, attaches an executor
 * to each of the twelve commands, registers the three listeners and finally announces startup on
 * the console.
 */
package de.solvevan.essentials.main;

import de.solvevan.essentials.commands.BroadcastCommand;
import de.solvevan.essentials.commands.DayCommand;
import de.solvevan.essentials.commands.FeedCommand;
import de.solvevan.essentials.commands.GmaCommand;
import de.solvevan.essentials.commands.GmcCommand;
import de.solvevan.essentials.commands.GmsCommand;
import de.solvevan.essentials.commands.GmspCommand;
import de.solvevan.essentials.commands.KillCommand;
import de.solvevan.essentials.commands.LuisCommand;
import de.solvevan.essentials.commands.NightCommand;
import de.solvevan.essentials.commands.SetSpawnCommand;
import de.solvevan.essentials.commands.SpawnCommand;
import de.solvevan.essentials.file.FileManager;
import de.solvevan.essentials.listeners.ChatListener;
import de.solvevan.essentials.listeners.JoinListener;
import de.solvevan.essentials.listeners.QuitListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	private static Main plugin;
	
	/**
	 * The order matters: FileManager and the commands' config fields call getPlugin(), and the
	 * commands' getConfig() must load config.yml after the defaults are written into it, or
	 * setspawn's saveConfig() would drop them.
	 */
	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		FileManager.loadFile();
		
		// getCommand gives null for a name that plugin.yml does not declare, so a misspelt name
		// here throws NullPointerException and stops the enable.
		getCommand("luis").setExecutor(new LuisCommand());
		getCommand("bc").setExecutor(new BroadcastCommand());
		getCommand("day").setExecutor(new DayCommand());
		getCommand("night").setExecutor(new NightCommand());
		getCommand("feed").setExecutor(new FeedCommand());
		getCommand("gmc").setExecutor(new GmcCommand());
		getCommand("gms").setExecutor(new GmsCommand());
		getCommand("gma").setExecutor(new GmaCommand());
		getCommand("gmsp").setExecutor(new GmspCommand());
		getCommand("kill").setExecutor(new KillCommand());
		getCommand("setspawn").setExecutor(new SetSpawnCommand());
		getCommand("spawn").setExecutor(new SpawnCommand());
		
		PluginManager pluginManager = getServer().getPluginManager();
		pluginManager.registerEvents(new ChatListener(), this);
		pluginManager.registerEvents(new JoinListener(), this);
		pluginManager.registerEvents(new QuitListener(), this);
		
		// This console line comes from Plugin.message.start in the loaded file; PluginTest expects
		// it as the first line of every run.
		getServer().getConsoleSender().sendMessage((String)FileManager.getValue("Plugin.message.start"));
	}
	
	/**
	 * Returns null until onEnable has run, so callers must not use it earlier, for example in
	 * static initializers.
	 */
	public static Main getPlugin() {
		return plugin;
	}

}
