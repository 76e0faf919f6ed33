/*
 * Switches the caller, or one named online player, to survival mode when the caller holds
 * luis.gms. Zero arguments acts on the caller, and one argument looks up an online target.
 * Anything else, an offline name, a missing permission or a console sender gets a configured
 * message and a false result.
 */
package de.solvevan.essentials.commands;

import de.solvevan.essentials.file.FileManager;
import de.solvevan.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class GmsCommand implements CommandExecutor{
	
	private static GmsCommand gmscommand;
	/**
	 * Taken at construction, which needs the plugin instance to be set already.
	 */
	FileConfiguration config = Main.getPlugin().getConfig();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender instanceof Player) {
		Player player = (Player) sender;
		if(player.hasPermission("luis.gms")) {
			if(args.length == 0) {
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage((String)FileManager.getValue("Plugin.message.gmsme"));
				return true;
			} else if(args.length == 1){
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {
					target.setGameMode(GameMode.SURVIVAL);
					// The target sees gmsme, the same text as a self change, and does not learn
					// who changed their mode.
					target.sendMessage((String)FileManager.getValue("Plugin.message.gmsme"));
					// %target% is replaced with the target's name, e.g. "Steve is now in survival"
					// style texts from the shared gmother key.
					player.sendMessage(((String)FileManager.getValue("Plugin.message.gmother")).replace("%target%", target.getName()));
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
	return false;
}
	public static GmsCommand getGmsCommand() {
		return gmscommand;
	}
}
