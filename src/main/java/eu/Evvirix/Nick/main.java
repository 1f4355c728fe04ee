/*
 * Plugin entry point: on enable it logs a banner, routes all three commands to separate cmds
 * instances, registers the join and quit listeners, then constructs Manager with the plugin. On
 * disable it unnicks every online nicked player.
 */
package eu.Evvirix.Nick;

import eu.Evvirix.Listeners.Join;
import eu.Evvirix.Listeners.Quit;
import eu.Evvirix.Nick.Utils.Manager;
import eu.Evvirix.Nick.commands.cmds;
import eu.Evvirix.api.Console;
import eu.Evvirix.api.NickAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {


	public static String prefix = "§8[§5Nick§8] §7";

	public void onDisable() {
		for (Player on : Bukkit.getOnlinePlayers()) {
			if (Manager.Used.containsKey(on.getUniqueId())) {
				try {
				NickAPI.unNick(on);
				} catch (Exception e) {
					// A failed unnick leads to a kick asking the player to rejoin.
					on.kickPlayer(prefix + "§cBitte rejoine!");
				}
			}
		}
	}

	public void onEnable() {
		Console.log("§5Nicksystem §f- §3by §bMapledev §ev1.0.0");
		Console.log("§fhttps://channel.example/mapledev");
		getCommand("nick").setExecutor(new cmds());
		getCommand("unnick").setExecutor(new cmds());
		getCommand("nicklist").setExecutor(new cmds());
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Quit(), this);
		pm.registerEvents(new Join(), this);
		new Manager(this);

	}

}
