// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Collection;
import java.util.UUID;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	UUID uuid;
	String displayName, listName;

	public Player(String name, UUID uuid, Collection<String> permissions) {
		super(name, permissions);
		this.uuid = uuid;
		displayName = listName = name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String name) {
		listName = name;
	}

	/**
	 * Only sends the reason; unlike Bukkit, the player stays online.
	 */
	public void kickPlayer(String reason) {
		sendMessage(reason);
	}
}
