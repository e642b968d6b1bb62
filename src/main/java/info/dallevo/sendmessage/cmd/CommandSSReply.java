/*
 * Lets a staff player send a message to one online player named in the first argument; non-staff
 * attempts are logged to standard output.
 */
package info.dallevo.sendmessage.cmd;

import info.dallevo.sendmessage.SendJP;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSSReply implements CommandExecutor{
	
	SendJP pl;
	public CommandSSReply(SendJP m) {
		pl = m;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("ssreply") && sender instanceof Player) {
			Player p = (Player) sender;
			if(pl.isStaff(p)) {
				// A target name and at least one word are both needed.
				if(args.length == 0 || args.length == 1) {
					p.sendMessage("§e- §lUsage: §6/ssreply §oplayer message");
					return true;
				} else {
					// Each word from index 1 on is appended after a space, so "/ssreply bob see
					// you" from alice gives "§e[alice] §6 see you".
					String s = "§e["+p.getName()+"] §6";
					for(int i = 1; i < args.length; i++) {
						s+=" "+args[i];
					}
					boolean found = false;
					for(Player p2 : pl.getServer().getOnlinePlayers()) {
						if(p2.getName().equalsIgnoreCase(args[0])) {
							found = true;
							p2.sendMessage(s);
							break;
						}
					}
					if(!found) {
						p.sendMessage("§4Player §c"+args[0]+" §4not found.");
					}
					return true;
				}
			} else {
				// Returning false for non-staff lets Bukkit show the command's usage text.
				System.out.println("[SendAlert] "+p.getName()+" tried to run /ssreply");
			}
		}
		return false;
	}

}
