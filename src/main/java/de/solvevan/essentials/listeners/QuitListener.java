/*
 * Replaces the quit announcement with the Plugin.message.quit text, with %player% swapped for the
 * leaving player's name; the cast expects that value to be a String.
 */
package de.solvevan.essentials.listeners;

import de.solvevan.essentials.file.FileManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
		  
	@EventHandler
	public void handlePlayerQuit(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		e.setQuitMessage(((String) FileManager.getValue("Plugin.message.quit")).replace("%player%", player.getName()));
		}
	
}
