/*
 * Sends a quick reply to a stored partner: by default the player the sender last messaged with
 * /sm, or with "-r" the player who last messaged them.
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

public class CommandSR implements CommandExecutor{
	
	SendJP pl;
	public CommandSR(SendJP m) {
		pl = m;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("sr") && args.length > 0 && sender instanceof Player) {
			Player p = (Player) sender;
			HashMap<Player, Player> cache = pl.getLastMessaged();
			int index = 0;
			// "-r" answers the last player who messaged you instead of the last one you messaged
			if(args[0].equalsIgnoreCase("-r") && args.length > 1) {
				// For "/sr -r hello" the args are ["-r", "hello"], so the lookup switches maps and
				// the text starts at index 1; a lone "/sr -r" falls through and sends "-r" as the
				// text.
				cache = pl.getLastMessagedBy();
				index = 1;
			}
			String s = Util.msg(index, args);
			if(!p.hasPermission("sendmessage.pm.color")) {
				s = ChatColor.stripColor(s);
			}
			Player partner = cache.get(p);
			// With no stored partner, or one who has gone offline, the command ends with no
			// message to the sender.
			if(partner == null) {
				return true;
			}
			if(partner.isOnline()) {
				
				partner.sendMessage("§b["+p.getName()+"] §f"+ s);
				p.sendMessage("§6to "+partner.getName()+": §f"+ s);
				for(Player spy : pl.spies()) {
					spy.sendMessage("§3"+p.getName()+" to "+partner.getName()+": §f"+s);
				}
				// A reply does not update either map, so the stored partners stay as the last /sm
				// left them.
				pl.getServer().getConsoleSender().sendMessage("[SendSpy] "+p.getName()+" to "+partner.getName()+": "+ChatColor.stripColor(s));
				return true;
			}
			return true;
		}
		return false;
	}

}
