/*
 * Writes a message to the server console, prefixed with the plugin tag.
 */
package eu.Evvirix.api;

import eu.Evvirix.Nick.main;

import org.bukkit.Bukkit;

public class Console {

	
	public static void log(Object obj) {
		Bukkit.getConsoleSender().sendMessage(main.prefix + obj);
	}

	
	
}
