// Stand-in for the Bukkit API, written from the plug-in's calls: only the members they use.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
