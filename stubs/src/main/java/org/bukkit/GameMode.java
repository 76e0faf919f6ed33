// Stand-in for the Bukkit API, written from the plug-in's calls: only the members they use.
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
