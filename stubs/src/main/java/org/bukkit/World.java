// Stand-in for the Bukkit API, written from the plug-in's calls: only the members they use.
package org.bukkit;

public interface World {

	String getName();

	void setTime(long time);
}
