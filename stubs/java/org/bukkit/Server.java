// Stand-in for the server's API (no registry here serves it): only what the plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public interface Server {
	/** The players online now, as a read-only collection. */
	Collection<? extends Player> getOnlinePlayers();

	ConsoleCommandSender getConsoleSender();
}
