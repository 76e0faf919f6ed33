/*
 * Shows a fixed info block to any player, with no permission check. Any arguments, or a console
 * sender, get a configured error message and a false result.
 */
package de.solvevan.essentials.commands;

import de.solvevan.essentials.file.FileManager;
import de.solvevan.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class LuisCommand implements CommandExecutor{
	
	private static LuisCommand luiscommand;
	/**
	 * Read at construction, so Main.getPlugin() must already return the plugin.
	 */
	FileConfiguration config = Main.getPlugin().getConfig();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender instanceof Player) {
		Player player = (Player) sender;
		if(args.length == 0) {
			// These lines are written in the code rather than read through FileManager, so
			// changing them means changing this method.
			player.sendMessage("§8==============================");
			player.sendMessage("§a§lNova §8| §7This Server uses §aEasyNova§7.");
			player.sendMessage("§a§lNova §8| §7Author: §aNova");
			player.sendMessage("§a§lNova §8| §7Version: §a0.2.1");
			player.sendMessage("§a§lNova §8| §7Features: §cBETA");
			player.sendMessage("§a§lNova §8| §7Thank you for Downloading.");
			player.sendMessage("§8==============================");
			return true;
		} else if(args.length == 1) {
			player.sendMessage((String)FileManager.getValue("Plugin.message.wrongcommand"));
		} else {
			player.sendMessage((String)FileManager.getValue("Plugin.message.wrongcommand"));
		}
} else {
	sender.sendMessage((String)FileManager.getValue("Plugin.message.noconsole"));
}
	return false;
}
	public static LuisCommand getLuisCommand() {
		return luiscommand;
	}
}
