// Stand-in for the Bukkit API, written from the plug-in's calls: only the members they use.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	World getWorld();

	Location getLocation();

	void teleport(Location location);

	void setGameMode(GameMode mode);

	void setHealth(double health);

	void setFoodLevel(int level);
}
