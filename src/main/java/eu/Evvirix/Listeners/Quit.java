/*
 * Resets a nicked player's nametag to their account name when they quit, then removes them from
 * Manager.Used so the nick name can be claimed again.
 */
package eu.Evvirix.Listeners;

import eu.Evvirix.Nick.Utils.Manager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {
	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (Manager.Used.containsKey(p.getUniqueId())) {
			Manager.setNametag(p, Bukkit.getOfflinePlayer(p.getUniqueId()).getName(), true, false, true);
			if (Manager.Used.containsKey(p.getUniqueId())) {
				Manager.Used.remove(p.getUniqueId());
		}
	}
		
	}

}
