/*
 * Handles the /send command. The first argument either names an online player to message or, when
 * it starts with a dash, picks an option. An option can message or clear chat for one player, for
 * everyone, for everyone but one, or for players with or without a permission node. Options are
 * tried one after another, each gated by its own permission, and the first match acts and returns.
 * Player names are matched case-insensitively against the server's online list, clearing means
 * sending 100 numbered lines and a notice, and message text comes from Util.msg joining the
 * remaining arguments. With fewer than two arguments only -bc and -lc act; otherwise the help text
 * is shown.
 */
package info.dallevo.sendmessage.cmd;

import info.dallevo.sendmessage.SendJP;
import info.dallevo.util.Util;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSend implements CommandExecutor {
/**
 * Owning plugin, used only to reach the server's online player list.
 */
SendJP plugin;
/**
 * Sent line by line when /send gets no arguments, or a single argument that is not an allowed -bc
 * or -lc; the § pairs are Minecraft formatting codes.
 */
public static String[] help = {
	"§6§n                   SendMessage Help                   ",
	"",
	"§6§oitalics §6means that you supply your own value",
	"",
	"§e§n                 Basic Commands               ",
	"",
	"§e- §6/send §oplayer§6 §omessage §e- §6sends §omessage",
	"    §6to §oplayer",
	"§e- §6/send -c §oplayer §e- §6Clears §oplayer§6's chat.",
	"§e- §6/send -l §omessage §e- §6logs §omessage",
	"",
	"§e- §6/send §e- §6Displays this help message",
	"§e§n                 Clearing Chat                ",
	"",
	"§e- §6/send -bc §e- §6Clears the whole server's chat.",
	"§e- §6/send -nc §oplayer §e- §6Clears §oplayer§6's chat.",
	"§e- §6/send -npc §opermission §e- §6Clears players without",
	"   §6§opermission§6's chat.",
	"§e- §6/send -pc §opermission §e- §6Clears players with",
	"   §6§opermission§6's chat.",
	"§e- §6/send -lc §e- §6clears the current log §eNOTE: you can still",
	"    §esee what people do in §nlatest.log",
	"",
	"§e§n                 Sending Messages             ",
	"",
	"§e- §6/send -b §omessage §e- §6Sends §omessage §6to all",
	"    §6players on the server",
	"§e- §6/send -n §oplayer message §e- §6sends §omessage",
	"    §6to all players except §oplayer",
	"§e- §6/send -np §opermission message §e- §6sends §omessage",
	"    §6to all players without §opermission",
	"§e- §6/send -p §opermission message §e- §6sends all players",
	"    §6with §opermission message",
	"§e§n                Other Commands                ",
	"",
	"§e- §6/ssmsg §omessage §e- §6sends all staff §omessage",
	"§e- §6/ssreply §oplayer §omessage §e- §6replies to §oplayer§6's",
	"    §6/smsg with §omessage",
	"§e- §6/sstaff §oplayer §e- §6makes §oplayer §6staff",
	"§e- §6/scc §e- §6clears your chat",
	"§e- §6/sm §oplayer message §e- §6private messages §oplayer message",
	"§e- §6/sr §omessage §e- §6replies to the last person §lyou messaged",
	"    §6with §omessage",
	"§e- §6/sr -r §omessage §e- §6replies to the last person that §lmessaged you",
	"    §6with §omessage",
	"§e- §6/ssspy §e- §6Toggles SendSpy (spy on other people's messages)",
	"",
	"           §bPlugin made by SampleDev §4<3"};


public CommandSend(SendJP plugin){
this.plugin = plugin;
}

/**
 * Returns true for every /send call, handled or not, so Bukkit never treats it as failed; false
 * only for other command names.
 */
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if(cmd.getName().equalsIgnoreCase("send")){
	//cmd length > 1
		if(args.length > 1){//-------------------------------------------------------------cmd length > 1 -
			// Any first argument longer than one character that starts with a dash counts as options.
			// The option is then everything after the dash.
			if(Util.hasOptions(args[0], "-")){//-----------------------------------------------checks if 
				// s ends up equal to args[0] without its dash, e.g. "-npc" gives "npc", and each
				// check below compares it case-insensitively.
				char[] c = Util.options(0, args, "-");			//options
				String s = "";
				for(char x : c){                                //-----------------------------
					s += x;                                      // gets the option
				}                                               //------------------------------
				// -c sends the named player 100 numbered lines, 0 to 99, then a notice naming the
				// sender.
				if(s.equalsIgnoreCase("c") && sender.hasPermission("sendmessage.c")){
		//-----------------------------------------------------------------------------send -c : Clears one player
					boolean found = false;
					Player p = null;
					for(Player x: plugin.getServer().getOnlinePlayers()){
						if(x.getName().equalsIgnoreCase(args[1])){
							p = x;
							found = true;
							break;
						}
					}
					// found is set only together with p, so p is non-null here.
					if(found){
						for(int i = 0;i < 100;i++){
							p.sendMessage(i+"");
						}
						p.sendMessage("Chat cleared by "+sender.getName());
						return true;
					}else{
						sender.sendMessage("§4Player §c"+args[1]+"§4 cannot be found.");
						return true;
					}
				}
				// -nc returns at once with no reply when fewer than two players are online, even
				// if the name would not be found.
				if(s.equalsIgnoreCase("nc") && sender.hasPermission("sendmessage.nc")){
		//-----------------------------------------------------------------------------send -nc : Clears all except a player
					if(plugin.getServer().getOnlinePlayers().size() < 2){
						return true;
					}
					boolean found = false;
					Player p = null;
					for(Player x:plugin.getServer().getOnlinePlayers()){
						if(x.getName().equalsIgnoreCase(args[1])){
							found = true;
							p = x;
							break;
						}
					}
					if(found){
						// copy, the online player collection is read-only
						Collection<? extends Player> players = new ArrayList<Player>(plugin.getServer().getOnlinePlayers());
						// remove drops only the one matched player from the copy; every other
						// online player then gets the 100 lines and the notice.
						players.remove(p);
						for(Player x:players){
							for(int i = 0;i < 100;i++){
								x.sendMessage(i+"");
							}
							x.sendMessage("Chat cleared by "+sender.getName());
						}
						return true;
					}else{
						sender.sendMessage("§4Player §c"+args[1]+" §4not found");
						return true;
					}
				}
				// Only -npc requires exactly two arguments; with more, it skips every later option
				// and reaches the player-name lookup below.
				if(s.equalsIgnoreCase("npc") && args.length == 2 && sender.hasPermission("sendmessage.npc")){
		//-----------------------------------------------------------------------------send -npc : Clears players without permission
					for(Player x : plugin.getServer().getOnlinePlayers()){
						// args[1] is treated as a permission node, e.g. /send -npc some.node
						// clears everyone lacking some.node.
						if(!x.hasPermission(args[1])){
							for(int i = 0;i < 100;i++){
								x.sendMessage(i+"");
							}
							x.sendMessage("Chat cleared by "+sender.getName());
						}
					}
					return true;
				}
				// -pc is -npc with the test inverted, but it accepts any argument count above one
				// and ignores extra words.
				if(s.equalsIgnoreCase("pc") && sender.hasPermission("sendmessage.pc")){
		//-----------------------------------------------------------------------------send -pc : Clears players with permission
					for(Player x : plugin.getServer().getOnlinePlayers()){
						if(x.hasPermission(args[1])){
							for(int i = 0;i < 100;i++){
								x.sendMessage(i+"");
							}
							x.sendMessage("Chat cleared by "+sender.getName());
						}
					}
					return true;
				}
				if(s.equalsIgnoreCase("np") && sender.hasPermission("sendmessage.np")){
		//-----------------------------------------------------------------------------send -np : Send messages to people
					for(Player x : plugin.getServer().getOnlinePlayers()){            // without a permission
						if(!x.hasPermission(args[1])){
							// Util.msg(2, args) joins the words from the third argument on; with
							// only two arguments it yields an empty string, which is still sent.
							x.sendMessage(Util.msg(2, args));
						}
					}
					return true;
				}
				// -p mirrors -np with the permission test inverted.
				if(s.equalsIgnoreCase("p") && sender.hasPermission("sendmessage.p")){
		//-----------------------------------------------------------------------------send -p : Send messages to people with
					for(Player x : plugin.getServer().getOnlinePlayers()){           // a permission
						if(x.hasPermission(args[1])){
							x.sendMessage(Util.msg(2, args));
						}
					}
					return true;
				}
				if(s.equalsIgnoreCase("n") && sender.hasPermission("sendmessage.n")){
		//-----------------------------------------------------------------------------send -n : Send messages to everyone
					if(plugin.getServer().getOnlinePlayers().size() < 2){                     // excepting a player
						return true;
					}
					boolean found = false;
					Player p = null;
					for(Player x:plugin.getServer().getOnlinePlayers()){
						if(x.getName().equalsIgnoreCase(args[1])){
							found = true;
							p = x;
							break;
						}
					}
					if(found){
						// copy, the online player collection is read-only
						Collection<? extends Player> players = new ArrayList<Player>(plugin.getServer().getOnlinePlayers());
						players.remove(p);
						for(Player x:players){
							x.sendMessage(Util.msg(2, args));
						}
						return true;
					}else{
						sender.sendMessage("§4Player §c"+args[1]+" §4not found");
						return true;
					}
				}
				// -b sends every word after the option to all online players, e.g. /send -b &aHi
				// all sends "§aHi all".
				if(s.equalsIgnoreCase("b") && sender.hasPermission("sendmessage.b")){
		//-----------------------------------------------------------------------------send -b : Sends a message to everyone
					for(Player x:plugin.getServer().getOnlinePlayers()){
						x.sendMessage(Util.msg(1, args));
					}
					return true;
				}
				// -l only writes to standard output with a [SendLog] prefix; no player receives
				// anything.
				if(s.equalsIgnoreCase("l") && sender.hasPermission("sendmessage.l")){
		//-----------------------------------------------------------------------------send -l : Logs a message
					System.out.println("[SendLog] "+Util.msg(1, args));
					return true;
				}
		//-----------------------------------------------------------------------------send <player> <message>
				if(sender.hasPermission("sendmessage.player") && args.length > 1){
					// Reached when the option matched nothing above or its permission was missing:
					// args[0], dash included, is then tried as a player name, so an unknown option
					// reports "not found". Without sendmessage.player nothing is sent and the
					// method still returns true.
					boolean found = false;
					Player p = null;
					for(Player x : plugin.getServer().getOnlinePlayers()){
						if(x.getName().equalsIgnoreCase(args[0])){
							p = x;
							found = true;
							break;
						}
					}
					if(found){
						p.sendMessage(Util.msg(1, args));
						return true;
					}else{
						sender.sendMessage("§4Player §c"+args[0]+" §4not found");
						return true;
					}
				}
				
			}else{
				// Plain /send player message, e.g. /send bob hi there sends "hi there" to the
				// player named Bob in any letter case.
				if(sender.hasPermission("sendmessage.player") && args.length >1){
					boolean found = false;
					Player p = null;
					for(Player x : plugin.getServer().getOnlinePlayers()){
						if(x.getName().equalsIgnoreCase(args[0])){
							p = x;
							found = true;
							break;
						}
					}
					if(found){
						p.sendMessage(Util.msg(1, args));
						return true;
					}else{
						sender.sendMessage("§4Player §c"+args[0]+" §4not found");
						return true;
					}
				}
			}
		}else{
			// Only -bc and -lc act on a single argument; any other single word, or no argument,
			// reaches the help text.
			if(args.length == 1){
				if(args[0].equalsIgnoreCase("-bc") && sender.hasPermission("sendmessage.bc")){
		//-----------------------------------------------------------------------------send -bc : Clears the chat for everyone
					for(int i = 0;i < 100;i++){
						// The outer loop runs over line numbers, so each number goes to every
						// player before the next, and each player still sees 0 to 99 in order.
						for(Player x:plugin.getServer().getOnlinePlayers()){
							x.sendMessage(i+"");
						}
					}
					for(Player x:plugin.getServer().getOnlinePlayers()){
						x.sendMessage("Chat cleared by "+sender.getName());
					}
					return true;
				}
				// -lc is gated by operator status rather than a permission node; it prints 100
				// numbered lines to standard output and touches no file.
				if(args[0].equalsIgnoreCase("-lc") && sender.isOp()){
		//-----------------------------------------------------------------------------send -lc : Clears log.
					for(int i = 0;i < 100;i++){
						System.out.println("[SendClear] "+i);
					}
					System.out.println("[SendClear] cleared by "+sender.getName());
					return true;
				}
			}
		//-----------------------------------------------------------------------------send shows help
			sender.sendMessage(help);
		}
	return true;
	}else{
	return false;
	}
}
}
