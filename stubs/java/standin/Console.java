// Stand-in for the server that loads the plug-in (the game server itself is not rebuilt here):
// it reads plugin.yml, starts the plug-in and takes console lines from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Lines it takes: "join NAME", "quit NAME", "op NAME", "NAME /cmd args" (that player runs it),
 * "/cmd args" (the console runs it) and "stop".
 */
public class Console implements Server {
	/** Every player that has joined, online or not, by lower-case name. */
	private final Map<String, Human> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Operator console = new Operator();
	private final JavaPlugin plugin;

	/** Loads the plug-in, with its data folder in pluginsFolder, and enables it. */
	@SuppressWarnings("unchecked")
	public Console(File pluginsFolder) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = Console.class.getResourceAsStream("/plugin.yml")) {
			yml = new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, c) ->
				commands.put(name.toLowerCase(), new PluginCommand(name, String.valueOf(c.get("usage")))));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) yml.get("name")), commands);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Console server = new Console(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while (server.handle(line == null ? "stop" : line));
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<>();
		for (Human p : players.values()) {
			if (p.online) {
				online.add(p);
			}
		}
		return Collections.unmodifiableList(online);
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** The player of that name, or the console for null. */
	public Sender sender(String name) {
		return name == null ? console : players.get(name.toLowerCase());
	}

	/** Carries out one line; false once the plug-in is disabled by "stop". */
	public boolean handle(String line) {
		String[] w = line.trim().split(" +", 2);
		if (w[0].equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (w[0].startsWith("/")) {
			dispatch(console, line.trim());
		} else if (w[0].equals("join")) {
			players.computeIfAbsent(w[1].toLowerCase(), k -> new Human(w[1])).online = true;
		} else if (w[0].equals("quit") || w[0].equals("op")) {
			Human target = players.get(w[1].toLowerCase());
			if (target == null) {
				System.out.println(w[1] + " has never joined");
			} else if (w[0].equals("op")) {
				target.op = true;
			} else {
				target.online = false;
			}
		} else if (w.length > 1 && w[1].startsWith("/") && sender(w[0]) instanceof Human p && p.online) {
			dispatch(p, w[1]);
		} else if (!line.isBlank()) {
			System.out.println("Unknown line: " + line);
		}
		return true;
	}

	/** Looks the command up by name, case-insensitive, and hands it the words after it. */
	private void dispatch(CommandSender sender, String text) {
		String[] w = text.substring(1).split(" +");
		PluginCommand command = commands.get(w[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}

	/** A sender that prints and keeps what it gets. Ops have every permission, others none. */
	public static class Sender implements CommandSender {
		private final String name;
		boolean op;
		/** Every message this sender got, in order. */
		public final List<String> got = new ArrayList<>();

		Sender(String name, boolean op) {
			this.name = name;
			this.op = op;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			got.add(message);
			System.out.println("[to " + name + "] " + message);
		}

		@Override
		public void sendMessage(String[] messages) {
			for (String m : messages) {
				sendMessage(m);
			}
		}

		@Override
		public boolean hasPermission(String node) {
			return op;
		}

		@Override
		public boolean isOp() {
			return op;
		}
	}

	static class Operator extends Sender implements ConsoleCommandSender {
		Operator() {
			super("CONSOLE", true);
		}
	}

	/** A player, with the offline-mode UUID made from the name. */
	static class Human extends Sender implements Player {
		private final UUID id;
		boolean online;

		Human(String name) {
			super(name, false);
			id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public UUID getUniqueId() {
			return id;
		}

		@Override
		public boolean isOnline() {
			return online;
		}
	}
}
