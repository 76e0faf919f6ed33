/*
 * Seeds default readme lines and player-facing message templates into config.yml in the plugin's
 * data folder, and hands them back by path. loadFile passes each default through setValue, which
 * writes a key only when valueExist does not report it, so text an admin has edited is kept across
 * restarts. getValue reads through the same shared writer, so the listeners see whatever loadFile
 * seeded or the file already held.
 */
package de.solvevan.essentials.file;

import de.solvevan.essentials.main.Main;

public class FileManager {
	
	/**
	 * The writer is built when the class first loads, so Main.getPlugin() must already return the
	 * plugin the first time FileManager is used.
	 */
	private static FileWriter filewriter = new FileWriter(Main.getPlugin().getDataFolder().getPath(), "config.yml");
	
	/**
	 * Each missing key is saved as soon as it is set, so a first run with an empty file saves once
	 * per key, and a run with every key present writes nothing.
	 */
	public static void loadFile() {
		
			setValue("readme.0","=====================================================");
			setValue("readme.1","Replace any & with § (e.g §aHello) !");
			setValue("readme.2","Do not Use the any SSL Editor (WinSCP)");
			setValue("readme.3","Try to always use Notepad++ to Avoid Errors.");
			setValue("readme.4", "If you shall Find an Error Please Report it to Me.");
			setValue("readme.5", "Discord Support: https://support.example/discord");
			setValue("readme.6", "=====================================================");
		
		
			// Callers replace %player% and %target% in these texts, and the colour codes already
			// use § as readme.1 asks.
			setValue("Plugin.message.join", "§a§lNexa §8| §a%player% §7joined the game.");
			setValue("Plugin.message.quit", "§a§lNexa §8| §a%player% §7left the game.");
			setValue("Plugin.message.start", "§a§lNexa §8|§7 Startup Complete");
			setValue("Plugin.message.noperms", "§a§lNexa §8|§7 No Permissions.");
			setValue("Plugin.message.notonline", "§a§lNexa §8|§7 Player is not online.");
			setValue("Plugin.message.wrongcommand", "§a§lNexa §8|§7 Wrong Command Usage.");
			setValue("Plugin.message.noconsole", "§a§lNexa §8|§7 This Command is Blocked through Console.");
			setValue("Plugin.message.gmcme", "§a§lNexa §8| §7You are now in Gamemode §aCreative§7.");
			setValue("Plugin.message.gmsme", "§a§lNexa §8| §7You are now in Gamemode §aSurvival§7.");
			setValue("Plugin.message.gmame", "§a§lNexa §8| §7You are now in Gamemode §aAdventure§7.");
			setValue("Plugin.message.gmspme", "§a§lNexa §8| §7You are now in Gamemode §aSpectator§7.");
			setValue("Plugin.message.gmother", "§a§lNexa §8| §7You have Changed the Gamemode for §a%target%§7.");
			setValue("Plugin.message.day","§a§lNexa §8| §7The Time was changed to §aDaytime§7.");
			setValue("Plugin.message.night","§a§lNexa §8| §7The Time was changed to §aNighttime§7.");
			setValue("Plugin.message.spawnteleport","§a§lNexa §8| §7You have been teleported to the Spawn.");
			setValue("Plugin.message.spawnset","§a§lNexa §8| §7You have set the Spawn.");
			setValue("Plugin.message.nospawn","§a§lNexa §8| §7The Spawn was not found.");
			setValue("Plugin.message.heal", "§a§lNexa §8| §7You are on max HP.");
			setValue("Plugin.message.healother","§a§lNexa §8| §7You have healed §a%target%§7.");
			setValue("Plugin.message.feed", "§a§lNexa §8| §7You are no longer hungry.");
			setValue("Plugin.message.feedother","§a§lNexa §8| §7You have fed §a%target%§7.");
			setValue("Plugin.message.suicide","§a§lNexa §8| §7You have killed yourself.");
			setValue("Plugin.message.youhavekilled", "§a§lNexa §8| §7You have killed §a%target%§7.");
			setValue("Plugin.message.killed","§a§lNexa §8| §7You were killed by §a%player%§7.");
			setValue("Plugin.message.broadcastprefix","§4§lInformation §8|§7");
			setValue("Plugin.message.sun","§a§lNexa §8| §7You have changed the weather to §aSun§7.");
			setValue("Plugin.message.rain","§a§lNexa §8| §7You have changed the weather to §aRain§7.");
			setValue("Plugin.message.storm","§a§lNexa §8| §7You have changed the weather to §aStorm§7.");

		}
	
	/**
	 * The early return means a default can never overwrite an existing value, even one that is
	 * empty or of another type.
	 */
	private static void setValue(String valuePath, String value) {
		if(filewriter.valueExist(valuePath)) return;
		filewriter.setValue(valuePath, value);
		filewriter.save();
	}
	
	/**
	 * The raw object comes back, and callers cast it to String, so a non-text value at the path
	 * fails at that cast.
	 */
	public static Object getValue(String valuePath) {
		return filewriter.getObject(valuePath);
	}

}
