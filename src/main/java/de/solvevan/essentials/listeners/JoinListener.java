/*
 * Replaces the join announcement with the Plugin.message.join text, with %player% swapped for the
 * joining player's name; the cast expects that value to be a String.
 */
package de.solvevan.essentials.listeners;

import de.solvevan.essentials.file.FileManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
		  
	@EventHandler
	public void handlePlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		e.setJoinMessage(((String) FileManager.getValue("Plugin.message.join")).replace("%player%", player.getName()));
		}
	
}
