/*
 * Sets health to 0 for the calling player, or for one named online player, when the caller holds
 * luis.kill. In the targeted case both sides are told: the target gets killed with %player% set to
 * the caller's name, and the caller gets youhavekilled with %target% set to the target's name.
 */
package de.solvevan.essentials.commands;

import de.solvevan.essentials.file.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KillCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender instanceof Player) {
		Player player = (Player) sender;
		if(player.hasPermission("luis.kill")) {
			if(args.length == 0) {
				player.setHealth(0);
				player.sendMessage((String)FileManager.getValue("Plugin.message.suicide"));
				return true;
			} else if(args.length == 1) {
				// Null when no online player matches, giving the notonline reply.
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {
					target.setHealth(0);
					// If the caller names themselves, they receive both texts, first killed and
					// then youhavekilled.
					target.sendMessage(((String)FileManager.getValue("Plugin.message.killed")).replace("%player%", player.getName()));
					player.sendMessage(((String)FileManager.getValue("Plugin.message.youhavekilled")).replace("%target%", target.getName()));					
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
	// Reached after any configured error message has been sent.
	return false;
}
}
