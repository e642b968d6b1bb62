/*
 * Lets a staff player switch their spy flag in spy.yml, which decides whether they get copies of
 * /sm and /sr messages.
 */
package info.dallevo.sendmessage.cmd;

import info.dallevo.sendmessage.SendJP;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSSSpy implements CommandExecutor{
	
	SendJP pl;
	public CommandSSSpy(SendJP m) {
		pl = m;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("ssspy") && sender instanceof Player) {
			Player p = (Player) sender;
			if(pl.isStaff(p)) {
				// A missing key reads as false, so the first use turns spying on; the change is
				// only written to disk when the plugin disables.
				pl.getSpy().set(p.getUniqueId().toString(), !(pl.getSpy().getBoolean(p.getUniqueId().toString())));
				p.sendMessage("§6Toggled SendSpy");
				return true;
			}
			// Non-staff get no message but still count as handled.
			return true;
		}
		return false;
	}

}
