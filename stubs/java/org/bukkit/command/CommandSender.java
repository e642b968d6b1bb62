// Stand-in for the server's API (no registry here serves it): only what the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	/** Sends each element as a line of its own. */
	void sendMessage(String[] messages);

	boolean hasPermission(String name);

	boolean isOp();
}
