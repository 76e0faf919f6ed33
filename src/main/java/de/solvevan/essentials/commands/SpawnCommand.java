/*
 * Teleports a player with luis.spawn to the location SetSpawnCommand stored in the plugin config.
 * The world is resolved by name first; when no loaded world matches, the player gets nospawn and
 * the coordinates are not read.
 */
package de.solvevan.essentials.commands;

import de.solvevan.essentials.file.FileManager;
import de.solvevan.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if(sender instanceof Player) {
		Player player = (Player) sender;
		if(player.hasPermission("luis.spawn")) {
			if(args.length == 0) {
				FileConfiguration spawn = Main.getPlugin().getConfig();
				// Before any /setspawn the name is empty, and like the name of a world since renamed or
				// unloaded it finds no world.
				World world = Bukkit.getWorld(spawn.getString("Plugin.Spawn.World", ""));
				if(world == null) {
					player.sendMessage((String)FileManager.getValue("Plugin.message.nospawn"));
					return false;
				}
				// A missing key reads as 0.0, the default of getDouble.
				double x = spawn.getDouble("Plugin.Spawn.X");
				double y = spawn.getDouble("Plugin.Spawn.Y");
				double z = spawn.getDouble("Plugin.Spawn.Z");
				// Yaw and pitch are written as floats, read back as doubles and narrowed again for
				// Location.
				float yaw = (float)spawn.getDouble("Plugin.Spawn.Yaw");
				float pitch = (float)spawn.getDouble("Plugin.Spawn.Pitch");
				Location location = new Location(world, x, y, z, yaw, pitch);
				// The target world may differ from the player's current world, and the teleport
				// moves them across.
				player.teleport(location);
				player.sendMessage((String)FileManager.getValue("Plugin.message.spawnteleport"));
				return true;
			} else {
				player.sendMessage((String)FileManager.getValue("Plugin.message.wrongcommand"));
			}
	} else {
		player.sendMessage((String)FileManager.getValue("Plugin.message.noperms"));
	}
}
	// A console sender gets no message, only this false result.
	return false;
}
}
