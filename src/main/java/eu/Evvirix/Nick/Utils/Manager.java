/*
 * Keeps two static maps keyed by player UUID, Used for the current nick and real for the account
 * name, and sets a player's display name and, unless quitting, list name to the given name.
 */
package eu.Evvirix.Nick.Utils;

import eu.Evvirix.Nick.main;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class Manager {

	public static HashMap<UUID, String> Used = new HashMap<UUID, String>();
	public static HashMap<UUID, String> real = new HashMap<UUID, String>();

	/**
	 * Each construction empties both static maps, dropping any entries held before.
	 */
	public Manager(main plugin) {
		Used.clear();
		real.clear();
	}

	// quit: the list name stays; reset: the nick ends and the entries are forgotten.
	public static void setNametag(Player p, String Name, boolean quit, boolean updateUsed, boolean reset) {
		if (reset) {
			real.remove(p.getUniqueId());
			if (updateUsed) {
				Used.remove(p.getUniqueId());
			}
		} else {
			real.put(p.getUniqueId(), p.getName());
			if (updateUsed) {
				Used.put(p.getUniqueId(), Name);
			}
		}
		// This runs on reset too, so resetting needs Name to be the name to show again.
		p.setDisplayName(Name);
		if (!quit) {
			p.setPlayerListName(Name);
		}
	}
}
