// Stand-in for a Minecraft server with the Bukkit API: loads plugin.yml, enables the plugin and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	Map<UUID, Player> online = new LinkedHashMap<>(), known = new HashMap<>();
	CommandSender console = new CommandSender("Console", null);
	PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	Player find(String name) {
		for (Player p : online.values()) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		throw new IllegalArgumentException("Not online: " + name);
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			plugin.commands.put(name.toString().toLowerCase(), new Command(name.toString()));
		}
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] w = line.trim().split(" +");
			try {
				if (w[0].equals("join")) {
					Player p = new Player(w[1], UUID.fromString(w[2]), Arrays.asList(w).subList(3, w.length));
					server.online.put(p.getUniqueId(), p);
					server.known.put(p.getUniqueId(), p);
					server.pluginManager.callEvent(new PlayerJoinEvent(p));
				} else if (w[0].equals("quit")) {
					Player p = server.find(w[1]);
					server.pluginManager.callEvent(new PlayerQuitEvent(p));
					server.online.remove(p.getUniqueId());
				} else if (w[0].equals("list")) {
					for (Player p : server.online.values()) {
						System.out.println((p.getName() + " " + p.getDisplayName() + " " + p.getPlayerListName()).replaceAll("§.", ""));
					}
				} else {
					int i = w[0].startsWith("/") ? 0 : 1;
					CommandSender sender = i == 0 ? server.console : server.find(w[0]);
					String label = w[i].substring(1);
					// An unknown label makes getCommand return null and this call throw, printed
					// below as "Error:"; a real server answers with an unknown-command message.
					plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(w, i + 1, w.length));
				}
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		plugin.onDisable();
	}
}
