// Stand-in for the server's API (no registry here serves it): only what the plug-in calls.
package org.bukkit.command;

public interface CommandExecutor {
	/** Returns false when the command was used wrongly, so the sender gets its usage line. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
