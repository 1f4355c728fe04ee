// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {
	public final Map<String, Command> commands = new HashMap<>();

	public Command getCommand(String name) {
		// Bukkit also accepts the plugin-prefixed form; here that gives null.
		return commands.get(name.toLowerCase());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
