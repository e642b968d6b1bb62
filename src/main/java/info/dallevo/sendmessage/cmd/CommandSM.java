/*
 * Sends a private message from one player to an online player named in the first argument, copies
 * it to online spies and the console, and records both sides in the plugin's shared maps so /sr
 * can answer later.
 */
package info.dallevo.sendmessage.cmd;

import info.dallevo.sendmessage.SendJP;
import info.dallevo.util.Util;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSM implements CommandExecutor{
	
	SendJP pl;
	public CommandSM(SendJP m) {
		pl = m;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("sm") && sender instanceof Player) {
			Player p1 = (Player) sender;
			// With fewer than two arguments there is no target or no text, and the command ends
			// with no feedback.
			if(args.length < 2) {
				return true;
			}
			boolean found = false;
			for(Player p2 : pl.getServer().getOnlinePlayers()) {
				if(p2.getName().equalsIgnoreCase(args[0])) {
					found = true;
					// The message text is built from the arguments starting at index 1, so the
					// target name is left out.
					String s = Util.msg(1, args);
					if(!p1.hasPermission("sendmessage.pm.color")) {
						s = ChatColor.stripColor(s);
					}
					p2.sendMessage("§b["+p1.getName()+"] §f"+ s);
					p1.sendMessage("§6To "+p2.getName()+": "+s);
					for(Player spy : pl.spies()) {
						spy.sendMessage("§3"+p1.getName()+" to "+p2.getName()+": §f"+s);
					}
					// The console copy is always stripped of colour, even when the sender may use
					// colour codes.
					pl.getServer().getConsoleSender().sendMessage("[SendSpy] "+p1.getName()+" to "+p2.getName()+": "+ChatColor.stripColor(s));
					// Remember who each side last messaged / was messaged by, for /sr
					HashMap<Player, Player> lastMessaged = pl.getLastMessaged();
					HashMap<Player, Player> lastMessagedBy = pl.getLastMessagedBy();
					// For alice sending to bob this leaves lastMessaged[alice] = bob and
					// lastMessagedBy[bob] = alice, replacing any older partner of either.
					if(lastMessaged.containsKey(p1)) {
						lastMessaged.remove(p1);
					}
					if(lastMessagedBy.containsKey(p2)) {
						lastMessagedBy.remove(p2);
					}
					lastMessaged.put(p1, p2);
					lastMessagedBy.put(p2, p1);
					pl.setLastMessaged(lastMessaged);
					pl.setLastMessagedBy(lastMessagedBy);
					break;
				}
			}
			if(!found) {
				p1.sendMessage("§4Player §c"+args[0]+" §4not found.");
			}
			return true;
		}
		return false;
	}
	

}
