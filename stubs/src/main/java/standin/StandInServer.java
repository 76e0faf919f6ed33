// Stand-in for a Minecraft server, the host that loads the plug-in: no world, network or game, only
// players and one world as far as the plug-in's calls reach them.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in jar or classes folder named as its argument, enables it, then reads one action a
 * line until end of input:
 * join NAME [PERMISSION...], move NAME X Y Z YAW PITCH, NAME /COMMAND [ARG...],
 * console /COMMAND [ARG...], NAME TEXT... (chat), quit NAME.
 * It prints every message with its receiver and every change to a player or the world.
 */
public class StandInServer implements Server {

	private final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
	private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World() {
		@Override
		public String getName() {
			return "world";
		}

		@Override
		public void setTime(long time) {
			// Only prints the time, unlike Bukkit, where the world's time actually changes.
			out.println("world time " + time);
		}
	};
	private final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "console";
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}
	};

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		server.enable(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.act(line.trim());
			} catch (RuntimeException e) {
				server.out.println("error: " + e + (e.getCause() == null ? "" : ", caused by " + e.getCause()));
			}
		}
	}

	/**
	 * Loads the plug-in's classes in a loader of their own that looks in the plug-in before the
	 * server, so each start gets them afresh, and enables it with the commands of its plugin.yml.
	 */
	private void enable(File pluginFile) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, StandInServer.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if(loaded != null) return loaded;
					try {
						return findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}

			@Override
			public URL getResource(String name) {
				URL own = findResource(name);
				return own != null ? own : super.getResource(name);
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString(), new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")), commands);
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	private void act(String line) {
		if(line.isEmpty()) return;
		String[] words = line.split(" +");
		if(words[0].equals("join")) {
			OnlinePlayer player = new OnlinePlayer(words[1], List.of(Arrays.copyOfRange(words, 2, words.length)));
			players.put(player.getName(), player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, player.getName() + " joined the game");
			pluginManager.callEvent(event);
			if(event.getJoinMessage() != null) out.println(event.getJoinMessage());
		} else if(words[0].equals("quit")) {
			OnlinePlayer player = online(words[1]);
			PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
			pluginManager.callEvent(event);
			if(event.getQuitMessage() != null) out.println(event.getQuitMessage());
			players.remove(player.getName());
		} else if(words[0].equals("move")) {
			online(words[1]).location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6]));
		} else if(words.length > 1 && words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : online(words[0]);
			PluginCommand command = commands.get(words[1].substring(1));
			if(command == null || command.getExecutor() == null) {
				sender.sendMessage("Unknown command " + words[1]);
			} else if(!command.getExecutor().onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length))) {
				// A command that reports misuse gets its usage text: plugin.yml gives none, so it is "/" and the name.
				sender.sendMessage("/" + words[1].substring(1));
			}
		} else {
			OnlinePlayer player = online(words[0]);
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.substring(words[0].length()).trim());
			pluginManager.callEvent(event);
			out.println(String.format(event.getFormat(), player.getName(), event.getMessage()));
		}
	}

	private OnlinePlayer online(String name) {
		OnlinePlayer player = players.get(name);
		if(player == null) throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	@Override
	public Player getPlayer(String name) {
		// Only the exact, case-sensitive name of a player online here is found, unlike Bukkit,
		// which also matches a name by its beginning.
		return players.get(name);
	}

	@Override
	public World getWorld(String name) {
		// Only the name "world" gives a world, unlike a Minecraft server, which also loads its
		// nether and end worlds under their own names.
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public int broadcastMessage(String message) {
		for(OnlinePlayer player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	private class OnlinePlayer implements Player {

		private final String name;
		private final List<String> permissions;
		private Location location = new Location(world, 0, 64, 0, 0, 0);

		OnlinePlayer(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public World getWorld() {
			return location.getWorld();
		}

		@Override
		public Location getLocation() {
			return location;
		}

		@Override
		public void teleport(Location to) {
			out.println(name + " teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
			location = to;
		}

		@Override
		public void setGameMode(GameMode mode) {
			out.println(name + " game mode " + mode);
		}

		@Override
		public void setHealth(double health) {
			// Only prints the value, unlike Bukkit, where health changes; a player set to 0 here
			// stays online and can still run commands.
			out.println(name + " health " + health);
		}

		@Override
		public void setFoodLevel(int level) {
			out.println(name + " food level " + level);
		}
	}
}
