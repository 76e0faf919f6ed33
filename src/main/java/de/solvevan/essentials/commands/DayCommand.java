/*
 * Sets the clock of the world the calling player stands in to 1000 when a player with luis.day
 * runs it without arguments, then confirms with the configured day text. Any argument, a missing
 * permission or a console sender each get their own configured reply and a false result.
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

public class DayCommand implements CommandExecutor{
	
	private static DayCommand daycommand;
	/**
	 * Read when the executor is constructed, so Main.getPlugin() must already return the plugin by
	 * then.
	 */
	FileConfiguration config = Main.getPlugin().getConfig();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender instanceof Player) {
		Player player = (Player) sender;
		if(player.hasPermission("luis.day")) {
			if(args.length == 0) {
				Location loc = player.getLocation();
				// The time belongs to the world, so every player in it sees the change, not only
				// the sender.
				loc.getWorld().setTime(1000);
				player.sendMessage((String)FileManager.getValue("Plugin.message.day"));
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
	public static DayCommand getDayCommand() {
		return daycommand;
	}
}
