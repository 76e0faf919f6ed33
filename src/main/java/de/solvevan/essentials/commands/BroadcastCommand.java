/*
 * Broadcasts one line of text to the whole server for a player who holds the luis.bc permission,
 * after the configured broadcast prefix. A console sender, a player without the permission and a
 * call with no words each get a configured message and a false result instead.
 */
package de.solvevan.essentials.commands;

import de.solvevan.essentials.file.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadcastCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("luis.bc")) {
				if(args.length == 0) {
					player.sendMessage((String)FileManager.getValue("Plugin.message.wrongcommand"));
				} else if(args.length >= 1) {
					// Joins the arguments with one space between words, e.g. {"Server",
					// "restarts", "soon"} becomes "Server restarts soon".
					String message = "";
					for(String part : args) {
						if(message !="") {
							message = message+" ";
						}
						message = message+part;
					}
					// The prefix and the joined text are separated by exactly one space.
					Bukkit.getServer().broadcastMessage((String)FileManager.getValue("Plugin.message.broadcastprefix")+" "+message);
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
		// On a false result Bukkit also shows the usage text registered for the command.
		return false;
}
}
