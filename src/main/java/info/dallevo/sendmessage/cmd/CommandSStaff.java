/*
 * Console-only command that adds an online player to the config's staff list by name, or with "-n
 * <player>" removes them and turns off their spy flag.
 */
package info.dallevo.sendmessage.cmd;

import info.dallevo.sendmessage.SendJP;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandSStaff implements CommandExecutor{
	
	SendJP pl;
	public CommandSStaff(SendJP m) {
		pl = m;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("sstaff") && sender instanceof ConsoleCommandSender) {
			// "-n <player>" removes a player from staff
			if(args.length == 2) {
				if("-n".equals(args[0])) {
					for(Player p : pl.getServer().getOnlinePlayers()) {
						if(p.getName().equalsIgnoreCase(args[1])) {
							List<String> plist = pl.getConfig().getStringList("staff");
							if(!plist.contains(p.getUniqueId().toString())) {
								return true;
							} else {
								plist.remove(p.getUniqueId().toString());
								// Removal also clears the spy flag so a former staff member stops
								// receiving copies of private messages.
								if(pl.spies().contains(p)) {
									pl.getSpy().set(p.getUniqueId().toString(), false);
								}
								// The edited list is written back into the in-memory config; it
								// reaches the file only through saveConfig when the plugin
								// disables.
								pl.getConfig().set("staff", plist);
								
								sender.sendMessage(p.getName()+" is no longer staff >:D");
								break;
							}
						}
					}
				}
			}
			// A two-argument "-n" call ends here after any removal, so it never reaches the add
			// step below.
			if(args.length != 1) {
				return true;
			}
			for(Player p : pl.getServer().getOnlinePlayers()) {
				if(p.getName().equalsIgnoreCase(args[0])) {
					List<String> plist = pl.getConfig().getStringList("staff");
					// A player already on the list is left unchanged, which keeps duplicate UUIDs
					// out.
					if(plist.contains(p.getUniqueId().toString())) {
						return true;
					} else {
						plist.add(p.getUniqueId().toString());
						pl.getConfig().set("staff", plist);
						sender.sendMessage("Made "+p.getName()+" staff successfully!");
						break;
					}
				}
			}
			return true;
		}
		return false;
	}

}
