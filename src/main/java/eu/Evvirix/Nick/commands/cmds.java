/*
 * Handles the nick, unnick and nicklist commands in one executor, branching on the command name.
 * Nicking checks the requested name's length and the names already held in Manager.Used, then
 * hands off to Manager.setNametag, while unnicking and listing go through NickAPI. Only nicklist
 * may be run from the console. Every path returns true, so the server never prints its own usage
 * text.
 */
package eu.Evvirix.Nick.commands;

import eu.Evvirix.Nick.Utils.Manager;
import eu.Evvirix.Nick.main;
import eu.Evvirix.api.NickAPI;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmds implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console senders are rejected here so the later casts to Player in the nick and unnick
		// branches cannot fail.
		if (!(sender instanceof Player) && !cmd.getName().equalsIgnoreCase("nicklist")) {
			sender.sendMessage(main.prefix + "§cNur für Spieler!");
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("Nick")) {
			Player p = (Player) sender;
			if (p.hasPermission("Nick")) {

				if (args.length == 1) {
					if (Manager.Used.containsKey(p.getUniqueId())) {
						p.sendMessage(main.prefix + "§cDu bist bereits genickt!");
						return true;
					}

					String Name = args[0];
					// Only lengths 4 through 11 pass, so "abc" (3) and "abcdefghijkl" (12) are
					// both rejected.
					if (Name.length() <= 3 || Name.length() >= 12) {
						p.sendMessage(main.prefix + "§cDer Name ist ungültig!");
						return true;
					}
					int i = 0;
					// Counts case-insensitive matches among current nicks, so "Steve" is refused
					// if someone already plays as "steve".
					for (String a : Manager.Used.values()) {
						if (a.equalsIgnoreCase(Name)) {
							i = i + 1;
						}
					}

					if (i != 0) {
						p.sendMessage(main.prefix + "§cDer Name wird bereits verwendet!");
						return true;
					}

					Manager.setNametag(p, Name, false, true, false);
					p.sendMessage(main.prefix + "Du wurdest als " + p.getDisplayName() + " §7genickt!");
				} else {
					sendHelp(p);
				}
			} else {
				sendHelp(p);
				p.sendMessage(main.prefix + "§cKeine Berechtigung!");
			}
		}
		if (cmd.getName().equalsIgnoreCase("unnick")) {
			Player p = (Player) sender;
			if (p.hasPermission("Nick")) {

				if (Manager.Used.containsKey(p.getUniqueId())) {
					NickAPI.unNick(p);
					p.sendMessage(main.prefix + "Du wurdest entnickt!");

				} else {
					p.sendMessage(main.prefix + "§cDu bist nicht genickt!");
				}

			} else {
				sendHelp(p);
				p.sendMessage(main.prefix + "§cKeine Berechtigung!");
			}
		}

		if (cmd.getName().equalsIgnoreCase("nicklist")) {
			if (sender.hasPermission("Nick.show")) {
				if (Manager.Used.isEmpty()) {
					sender.sendMessage(main.prefix + "§cDerzeit ist keiner genickt!");
					return true;
				} else {
					// Each entry prints the stored real name and the current display name, with
					// the UUID looked up as an online player.
					for (UUID uuid : Manager.Used.keySet()) {
						sender.sendMessage(main.prefix + "§e" + NickAPI.getRealname(Bukkit.getPlayer(uuid))
								+ " §7spielt als §6" + Bukkit.getPlayer(uuid).getDisplayName());
					}
				}
			} else {
				Player p = (Player) sender;
				sendHelp(p);
				p.sendMessage(main.prefix + "§cKeine Berechtigung!");
			}
		}

		return true;
	}

	/**
	 * Also sent alongside the permission-denied message.
	 */
	public static void sendHelp(Player p) {
		p.sendMessage(
				main.prefix + "§5Nicksystem §f- §6Version §e1.0.0 §3by §bMapledev");
		p.sendMessage(main.prefix + "§bhttps://channel.example/mapledev");
		p.sendMessage(main.prefix + " §7» §c/Nick <Name>");
		p.sendMessage(main.prefix + " §7» §c/unnick");
		p.sendMessage(main.prefix + " §7» §c/nicklist");
	}

}
