// Stand-in for the server's API (no registry here serves it): only what the plug-in calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
