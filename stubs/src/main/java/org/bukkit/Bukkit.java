// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.online.values();
	}

	public static Player getPlayer(UUID uuid) {
		return server.online.get(uuid);
	}

	/**
	 * Unknown UUIDs give null here; Bukkit returns an OfflinePlayer object instead.
	 */
	public static Player getOfflinePlayer(UUID uuid) {
		return server.known.get(uuid);
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static void broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
	}
}
