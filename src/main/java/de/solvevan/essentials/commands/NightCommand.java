/*
 * Sets the clock of the calling player's world to 18000 when a player with luis.night runs it
 * without arguments, then confirms with the configured night text. Any argument, a missing
 * permission or a console sender each get their own reply and false.
 */
package de.solvevan.essentials.commands;

import de.solvevan.essentials.file.FileManager;
import de.solvevan.essentials.main.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class NightCommand implements CommandExecutor{
	
	private static NightCommand nightcommand;
	/**
	 * Taken when the executor is constructed, which needs the plugin instance to be available.
	 */
	FileConfiguration config = Main.getPlugin().getConfig();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender instanceof Player) {
		Player player = (Player) sender;
		if(player.hasPermission("luis.night")) {
			if(args.length == 0) {
				Location loc = player.getLocation();
				// The world-wide clock changes, so every player in that world is affected.
				loc.getWorld().setTime(18000);
				player.sendMessage((String)FileManager.getValue("Plugin.message.night"));
				return true;
			} else {
				player.sendMessage((String)FileManager.getValue("Plugin.message.wrongcommand"));
			}
	} else {
		player.sendMessage((String)FileManager.getValue("Plugin.message.noperms"));
	}
} else {
	sender.sendMessage((String)FileManager.getValue("Plugin.message.noconsole"));
}
	return false;
}
	public static NightCommand getNightCommand() {
		return nightcommand;
	}
}
