// Stand-in for the Bukkit API, written from the plug-in's calls: only the members they use.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	boolean hasPermission(String permission);

	void sendMessage(String message);
}
