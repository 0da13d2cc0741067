// Stand-in for a Bukkit server: loads the plug-in, hands it typed commands and player deaths.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class is a test harness that loads the plug-in named in
 * plugin.yml and feeds it input lines.
 */
public class Server {
	private final Logger logger = Logger.getLogger("Server");
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();

	public Logger getLogger() { return logger; }
	public PluginManager getPluginManager() { return pluginManager; }

	public static void main(String[] args) throws Exception {
		run(new InputStreamReader(System.in), new File("plugins"));
	}

	public static void run(Reader input, File pluginsFolder) throws Exception {
		Server server = new Server();
		Map<String, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(server, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(input);
		for(String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split(" +");
			// A first word without a slash names the sending player, never op; "Alex /kfw mode"
			// sends label kfw, args [mode].
			int first = words[0].startsWith("/") || words.length == 1 ? 0 : 1;
			String label = words[first].replaceFirst("^/", "");
			if(words[0].equals("kill")) {
				Player victim = server.player(words[1]);
				victim.setKiller(words.length > 2 ? server.player(words[2]) : null);
				server.pluginManager.callEvent(new PlayerDeathEvent(victim));
			}else if(((Map<?, ?>) description.get("commands")).containsKey(label)) {
				plugin.onCommand(first == 0 ? new CommandSender("CONSOLE", true) : server.player(words[0]), new Command(label), label, Arrays.copyOfRange(words, first + 1, words.length));
			}else {
				System.out.println("Unknown command: " + line);
			}
		}
		plugin.onDisable();
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> {
			Player player = new Player(n, new Location(world, 10 * players.size(), 64, 0));
			System.out.println(n + " joins at " + player.getLocation());
			return player;
		});
	}
}
