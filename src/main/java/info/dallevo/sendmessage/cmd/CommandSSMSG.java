/*
 * Relays a message from any sender, console included, to every online staff member, prefixed with
 * the sender's name.
 */
package info.dallevo.sendmessage.cmd;

import info.dallevo.sendmessage.SendJP;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSSMSG implements CommandExecutor{
	
	SendJP pl;
	public CommandSSMSG(SendJP m) {
		pl = m;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("ssmsg")) {
			if(args.length == 0) {
				sender.sendMessage("§e- §lUsage: §6/smsg §omessage");
				return true;
			}
			String s = "§e["+sender.getName()+"] §6"+args[0];
			for(int i = 1; i < args.length; i++) {
				s+=" "+args[i];
			}
			// When no staff are online, the message is printed to standard output with colours
			// stripped instead of being lost.
			if(pl.staffOnline().isEmpty()) {
				System.out.println("[SendStaff]"+ChatColor.stripColor(s));
				return true;
			}
			for(Player p : pl.staffOnline()) {
				p.sendMessage(s);
			}
			return true;
		}
		return false;
	}

}
