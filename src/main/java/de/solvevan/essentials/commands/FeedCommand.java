/*
 * Sets the food level to 20 for the calling player, or for one named online player, when the
 * caller holds luis.heal. In the targeted case the target gets the plain feed text and the caller
 * gets feedother with the target's name filled in.
 */
package de.solvevan.essentials.commands;

import de.solvevan.essentials.file.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender instanceof Player) {
		Player player = (Player) sender;
		if(player.hasPermission("luis.heal")) {
			if(args.length == 0) {
				player.setFoodLevel(20);
				player.sendMessage((String)FileManager.getValue("Plugin.message.feed"));
				return true;
			} else if(args.length == 1) {
				// Gives null when no online player matches the name, which leads to the notonline
				// reply.
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {
					target.setFoodLevel(20);
					target.sendMessage((String)FileManager.getValue("Plugin.message.feed"));
					// For example feedother "Fed %target%" with target Steve reads "Fed Steve".
					player.sendMessage(((String)FileManager.getValue("Plugin.message.feedother")).replace("%target%", target.getName()));
					return true;
				} else {
					player.sendMessage((String)FileManager.getValue("Plugin.message.notonline"));
				}
			} else {
				player.sendMessage((String)FileManager.getValue("Plugin.message.wrongcommand"));
			}
	} else {
		player.sendMessage((String)FileManager.getValue("Plugin.message.noperms"));
	}
} else {
	sender.sendMessage((String)FileManager.getValue("Plugin.message.noconsole"));
}
	// Every failure path ends here after its message has been sent.
	return false;
}
}
