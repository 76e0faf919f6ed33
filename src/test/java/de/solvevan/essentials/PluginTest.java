package de.solvevan.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Starts the stand-in server on target/classes in a fresh folder, as the README's start command
 * does with the jar, and checks what it prints.
 */
class PluginTest {

	/**
	 * Every run's output begins with this line, which onEnable sends to the console; unlike P it
	 * has no space after the bar.
	 */
	static final String START = "[console] §a§lNexa §8|§7 Startup Complete\n";
	static final String P = "§a§lNexa §8| §7";

	@TempDir
	Path dir;

	String run(String... lines) throws Exception {
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"standin.StandInServer", new File("target/classes").getAbsolutePath()).directory(dir.toFile()).redirectErrorStream(true).start();
		// Closing stdin is the end of input that stops the server's read loop; the last line has
		// no newline, which readLine still returns.
		try (OutputStream in = server.getOutputStream()) {
			in.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		}
		// Reading to end of stream before waitFor drains the pipe, so the child never blocks on a
		// full output buffer.
		String output = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		server.waitFor();
		return output;
	}

	Path config() {
		return dir.resolve("plugins/Essentials/config.yml");
	}

	Map<?, ?> messages() throws Exception {
		Map<?, ?> plugin = (Map<?, ?>) new Yaml().<Map<?, ?>>load(Files.readString(config())).get("Plugin");
		return (Map<?, ?>) plugin.get("message");
	}

	static String joined(String name) {
		return "§a§lNexa §8| §a" + name + " §7joined the game.\n";
	}

	/**
	 * Checks that the output holds the lines in a row, and no usage line, which the server sends
	 * after a command that reports misuse.
	 */
	static void assertPrinted(String output, String... lines) {
		String expected = String.join("\n", lines) + "\n";
		assertTrue(output.contains(expected), () -> "expected\n" + expected + "in\n" + output);
		assertFalse(output.contains("] /"), output);
	}

	/**
	 * Runs each command as the sender, after the join line if one is given, and checks that each
	 * gets the reply and then its usage line.
	 */
	void assertReplies(String join, String sender, String reply, String... commands) throws Exception {
		String[] lines = new String[commands.length + 1];
		String expected = START + (join.isEmpty() ? "" : joined(sender));
		lines[0] = join;
		for(int i = 0; i < commands.length; i++) {
			lines[i + 1] = sender + " " + commands[i];
			// Example: sender console and command "/bc hi" expect "[console] " + reply, then
			// "[console] /bc", the usage line that split(" ")[0] rebuilds from the command name.
			expected += "[" + sender + "] " + reply + "\n[" + sender + "] " + commands[i].split(" ")[0] + "\n";
		}
		// Exact comparison also proves the commands printed nothing else, such as a world time or
		// game mode change.
		assertEquals(expected, run(lines));
	}

	@Test
	void startWritesDefaultsAndKeepsEditedMessages() throws Exception {
		assertEquals(START, run());
		// 28 is the number of keys under Plugin.message in the default config.yml that the first
		// run copies out.
		assertEquals(28, messages().size());
		assertEquals(P + "You are now in Gamemode §aCreative§7.", messages().get("gmcme"));
		assertTrue(Files.readString(config()).contains("Chat: '&7{player} &8>> &f{message}'"));

		// Editing the copy on disk and restarting shows the plug-in reads that file rather than
		// its built-in defaults, with the key count unchanged.
		Files.writeString(config(), Files.readString(config()).replace("Startup Complete", "Ready"));
		assertEquals("[console] §a§lNexa §8|§7 Ready\n", run());
		assertEquals(28, messages().size());
	}

	@Test
	void luisShowsInfoBlock() throws Exception {
		String output = run("join Alice", "Alice /luis");
		assertPrinted(output, "[Alice] §8==============================", "[Alice] §a§lNova §8| §7This Server uses §aEasyNova§7.",
				"[Alice] §a§lNova §8| §7Author: §aNova", "[Alice] §a§lNova §8| §7Version: §a0.2.1", "[Alice] §a§lNova §8| §7Features: §cBETA",
				"[Alice] §a§lNova §8| §7Thank you for Downloading.", "[Alice] §8==============================");
	}

	@Test
	void broadcastReachesEveryone() throws Exception {
		String output = run("join Alice luis.bc", "join Bob", "Alice /bc hello big world");
		String message = "§4§lInformation §8|§7 hello big world";
		assertPrinted(output, "[Alice] " + message, "[Bob] " + message, "[console] " + message);
	}

	@Test
	void dayAndNightSetWorldTime() throws Exception {
		String output = run("join Alice luis.day luis.night", "Alice /day", "Alice /night");
		assertPrinted(output, "world time 1000", "[Alice] " + P + "The Time was changed to §aDaytime§7.",
				"world time 18000", "[Alice] " + P + "The Time was changed to §aNighttime§7.");
	}

	@Test
	void feedSelfAndOther() throws Exception {
		String output = run("join Alice luis.heal", "join Bob", "Alice /feed", "Alice /feed Bob");
		assertPrinted(output, "Alice food level 20", "[Alice] " + P + "You are no longer hungry.",
				"Bob food level 20", "[Bob] " + P + "You are no longer hungry.", "[Alice] " + P + "You have fed §aBob§7.");
	}

	@Test
	void gameModesSelfAndOther() throws Exception {
		String[][] modes = { { "gmc", "CREATIVE", "Creative" }, { "gms", "SURVIVAL", "Survival" }, { "gma", "ADVENTURE", "Adventure" }, { "gmsp", "SPECTATOR", "Spectator" } };
		for(String[] mode : modes) {
			String output = run("join Alice luis." + mode[0], "join Bob", "Alice /" + mode[0], "Alice /" + mode[0] + " Bob");
			String message = P + "You are now in Gamemode §a" + mode[2] + "§7.";
			assertPrinted(output, "Alice game mode " + mode[1], "[Alice] " + message, "Bob game mode " + mode[1], "[Bob] " + message,
					"[Alice] " + P + "You have Changed the Gamemode for §aBob§7.");
		}
	}

	@Test
	void killSelfAndOther() throws Exception {
		String output = run("join Alice luis.kill", "join Bob", "Alice /kill Bob", "Alice /kill");
		assertPrinted(output, "Bob health 0.0", "[Bob] " + P + "You were killed by §aAlice§7.", "[Alice] " + P + "You have killed §aBob§7.",
				"Alice health 0.0", "[Alice] " + P + "You have killed yourself.");
	}

	@Test
	void spawnReturnsToStoredSpawnAlsoAfterRestart() throws Exception {
		// assertEquals here, since assertPrinted would reject the "/spawn" usage line this failed
		// lookup produces.
		assertEquals(START + joined("Alice") + "[Alice] " + P + "The Spawn was not found.\n[Alice] /spawn\n", run("join Alice luis.spawn", "Alice /spawn"));
		// Alice stands at a set position, stores it, moves away and returns; the teleport line
		// must repeat the stored coordinates and angles.
		String output = run("join Alice luis.setspawn luis.spawn", "move Alice 10.5 70 -3.25 90 15", "Alice /setspawn", "move Alice 0 64 0 0 0", "Alice /spawn");
		String back = "Alice teleported to world 10.5 70.0 -3.25 90.0 15.0";
		assertPrinted(output, "[Alice] " + P + "You have set the Spawn.", back, "[Alice] " + P + "You have been teleported to the Spawn.");
		assertEquals(28, messages().size());
		// A new server that only teleports proves the spawn was read back from disk.
		assertPrinted(run("join Alice luis.spawn", "Alice /spawn"), back);
	}

	@Test
	void chatUsesConfiguredFormat() throws Exception {
		// The expected line shows the configured "&" codes as "§" and ">>" as "»", while the
		// player's own "%", "&", ">>" and "{player}" pass unchanged.
		assertPrinted(run("join Alice", "Alice 100% & >> {player}"), "§7Alice §8» §f100% & >> {player}");

		// The replaced text relies on the saved file's six-space indentation; only the Prefix2
		// color changes, so Alice with rank.2 gets §c and Bob keeps §7.
		Files.writeString(config(), Files.readString(config()).replace("Prefix2:\n      Chat: '&7", "Prefix2:\n      Chat: '&c"));
		assertPrinted(run("join Alice rank.2", "join Bob", "Alice hi", "Bob hi"), "§cAlice §8» §fhi", "§7Bob §8» §fhi");
	}

	@Test
	void joinAndQuitMessagesNameThePlayer() throws Exception {
		assertEquals(START + joined("Alice") + joined("Bob") + "§a§lNexa §8| §aAlice §7left the game.\n", run("join Alice", "join Bob", "quit Alice"));
	}

	@Test
	void withoutPermissionEveryCommandGivesNoperms() throws Exception {
		assertReplies("join Alice", "Alice", "§a§lNexa §8|§7 No Permissions.", "/bc hi", "/day", "/night", "/feed", "/gmc", "/gms", "/gma", "/gmsp", "/kill",
				"/setspawn", "/spawn");
	}

	@Test
	void consoleGetsNoconsole() throws Exception {
		assertReplies("", "console", "§a§lNexa §8|§7 This Command is Blocked through Console.", "/luis", "/bc hi", "/day", "/night", "/feed", "/gmc", "/gms",
				"/gma", "/gmsp", "/kill");
	}

	@Test
	void absentTargetGivesNotonline() throws Exception {
		assertReplies("join Alice luis.heal luis.gmc luis.gms luis.gma luis.gmsp luis.kill", "Alice", "§a§lNexa §8|§7 Player is not online.", "/feed Bob",
				"/gmc Bob", "/gms Bob", "/gma Bob", "/gmsp Bob", "/kill Bob");
	}

	@Test
	void wrongArgumentCountGivesWrongcommand() throws Exception {
		assertReplies("join Alice luis.bc luis.day luis.night luis.heal luis.gmc luis.gms luis.gma luis.gmsp luis.kill luis.setspawn luis.spawn", "Alice",
				"§a§lNexa §8|§7 Wrong Command Usage.", "/luis x", "/bc", "/day x", "/night x", "/feed a b", "/gmc a b", "/gms a b", "/gma a b", "/gmsp a b",
				"/kill a b", "/setspawn x", "/spawn x");
	}
}
