// Stand-in for the Bukkit API, written from the plug-in's calls: only the members they use.
package org.bukkit.command;

/**
 * A command that plugin.yml declares; the server calls its executor when someone runs it.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
