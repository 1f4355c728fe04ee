// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.Collection;

public class CommandSender {
	String name;
	Collection<String> permissions;

	/** permissions null: every permission, as the console holds. */
	public CommandSender(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(("[" + name + "] " + message).replaceAll("§.", ""));
	}
}
