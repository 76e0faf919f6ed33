// Stand-in for the Bukkit API, written from the plug-in's calls: only the members they use.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	Player getPlayer(String name);

	World getWorld(String name);

	int broadcastMessage(String message);

	PluginManager getPluginManager();

	CommandSender getConsoleSender();
}
