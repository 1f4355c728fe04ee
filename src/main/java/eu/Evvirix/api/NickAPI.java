/*
 * Static facade over Manager's shared maps: Used holds nicked players by UUID, real holds their
 * real names, and nick changes go through Manager.setNametag.
 */
package eu.Evvirix.api;

import eu.Evvirix.Nick.Utils.Manager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

public class NickAPI {
	
	public static List<UUID> getNickedPlayers() {
		List<UUID> uuids = new ArrayList<UUID>();
		for (UUID uuid : Manager.Used.keySet()) {
			uuids.add(uuid);
		}
		return uuids;
	}
	
	public static String getRealname(Player p) {
		if (Manager.real.containsKey(p.getUniqueId())) {
			return Manager.real.get(p.getUniqueId());
		}
		// Returns an empty string for players without a stored real name.
		return "";
		
	}
	
	public static void Nick(Player p, String Name) {
		Manager.setNametag(p, Name, false, true, false);
	}
	
	public static void unNick(Player p) {
		Manager.setNametag(p, getRealname(p), false, true, true);
	}
}
