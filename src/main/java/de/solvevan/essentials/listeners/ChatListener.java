/*
 * Builds a chat line for each message from templates in the plugin's main config and sets it as
 * the event format, reading the config directly rather than through FileManager. All fifteen
 * templates are read and filled for every message, and then the permission checks pick one: the
 * first of rank.1 to rank.14 the player holds, or template 15 if none. Because the filled text
 * becomes the format, nothing is left for the event's own player and message arguments to fill.
 */
package de.solvevan.essentials.listeners;

import de.solvevan.essentials.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Has to be registered as a listener, or onChat never runs.
 */
public class ChatListener implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// The message ends up inside the format string, so '%' must not be read as a format specifier
		String message = e.getMessage().replace("%", "%%");
		// Each key Plugin.Prefix.PrefixN.Chat, N from 1 to 15, must exist, because getString returns null for a
		// missing key and the chain would then throw. The & and >> replacements run before the
		// message is inserted, so a player typing & gets no colour code. {player} is replaced
		// before {message}, so a message that contains "{player}" stays literal. The result
		// becomes the event format, so a lone % in the configured text would make it an invalid
		// format string.
		String chatFormat1 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix1.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);	
		// Same chain as template 1, so the same key and % rules hold for this and every later
		// template.
		String chatFormat2 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix2.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat3 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix3.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat4 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix4.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat5 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix5.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat6 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix6.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat7 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix7.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat8 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix8.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat9 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix9.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat10 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix10.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat11 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix11.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat12 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix12.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat13 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix13.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		String chatFormat14 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix14.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		// Template 15 is the fallback for players holding none of the fourteen ranks, so its key
		// matters even when no rank permissions are handed out.
		String chatFormat15 = Main.getPlugin().getConfig().getString("Plugin.Prefix.Prefix15.Chat").replaceAll("&", "§").replaceAll(">>", "»").replace("{player}", p.getName()).replace("{message}", message);
		
		// Checks run from rank.1 upward, so the lowest number wins. A player with both rank.3 and
		// rank.7 gets template 3. Worked example for a template "&7{player} >> {message}", player
		// Alex and message "50% off": it becomes "§7Alex » 50%% off", and once formatted the chat
		// shows "50% off".
		if(p.hasPermission("rank.1"))
			e.setFormat(chatFormat1);
		else if(p.hasPermission("rank.2")) {
			e.setFormat(chatFormat2);
		} else if(p.hasPermission("rank.3")) {
			e.setFormat(chatFormat3);
		} else if(p.hasPermission("rank.4")) {
			e.setFormat(chatFormat4);
		} else if(p.hasPermission("rank.5")) {
			e.setFormat(chatFormat5);
		} else if(p.hasPermission("rank.6")) {
			e.setFormat(chatFormat6);
		} else if(p.hasPermission("rank.7")) {
			e.setFormat(chatFormat7);
		} else if(p.hasPermission("rank.8")) {
			e.setFormat(chatFormat8);
		} else if(p.hasPermission("rank.9")) {
			e.setFormat(chatFormat9);
		} else if(p.hasPermission("rank.10")) {
			e.setFormat(chatFormat10);
		} else if(p.hasPermission("rank.11")) {
			e.setFormat(chatFormat11);
		} else if(p.hasPermission("rank.12")) {
			e.setFormat(chatFormat12);
		}  else if(p.hasPermission("rank.13")) {
			e.setFormat(chatFormat13);
		}  else if(p.hasPermission("rank.14")) {
			// Any player with none of rank.1 to rank.14 ends up here, including one with only
			// rank.15.
			e.setFormat(chatFormat14);
		} else
			e.setFormat(chatFormat15);
	}

}
