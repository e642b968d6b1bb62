/*
 * Handles /scc from a player by sending 100 lines numbered 0 to 99 and then a confirmation, which
 * pushes earlier chat off the visible screen.
 */
package info.dallevo.sendmessage.cmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSCC implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player && cmd.getName().equalsIgnoreCase("scc")) {
			Player p = (Player) sender;
			for(int i = 0; i < 100; i++) {
				p.sendMessage(i+"");
			}
			p.sendMessage("You have cleared your chat!");
			return true;
		}
		return false;
	}

}
