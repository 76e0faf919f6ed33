/*
 * Stores the calling player's world name, coordinates, yaw and pitch under Plugin.Spawn in the
 * plugin config and writes it to disk, where SpawnCommand reads them back. It needs luis.setspawn
 * and no arguments.
 */
package de.solvevan.essentials.commands;

import de.solvevan.essentials.file.FileManager;
import de.solvevan.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetSpawnCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender instanceof Player) {
		Player player = (Player) sender;
		if(player.hasPermission("luis.setspawn")) {
			if(args.length == 0) {
				// This is the same configuration object SpawnCommand reads, not a FileManager
				// file.
				FileConfiguration spawn = Main.getPlugin().getConfig();
				spawn.set("Plugin.Spawn.World", player.getWorld().getName());
				spawn.set("Plugin.Spawn.X", player.getLocation().getX());
				spawn.set("Plugin.Spawn.Y", player.getLocation().getY());
				spawn.set("Plugin.Spawn.Z", player.getLocation().getZ());
				spawn.set("Plugin.Spawn.Yaw", player.getLocation().getYaw());
				spawn.set("Plugin.Spawn.Pitch", player.getLocation().getPitch());
				// Writes the config to disk, so the stored spawn is still there after a restart.
				Main.getPlugin().saveConfig();
				player.sendMessage((String)FileManager.getValue("Plugin.message.spawnset"));
				return true;
			} else {
				player.sendMessage((String)FileManager.getValue("Plugin.message.wrongcommand"));
			}
	} else {
		player.sendMessage((String)FileManager.getValue("Plugin.message.noperms"));
	}
}
	return false;
}
}
