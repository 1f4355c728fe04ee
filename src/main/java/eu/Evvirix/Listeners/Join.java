/*
 * Reacts to players joining: when the joining player's UUID matches one fixed value, it announces
 * that player to everyone and privately tells them the server runs this nick system.
 */
package eu.Evvirix.Listeners;

import eu.Evvirix.Nick.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.getUniqueId().toString().equalsIgnoreCase("00000000-0000-4000-8000-000000000001")) {
			Bukkit.broadcastMessage(main.prefix + "§ePlugin Developer §bMapledev §ehas joined the game!");
			p.sendMessage(main.prefix + "§7Der Server verwendet dein §5NickSystem");
		}
			
	}

}
