/*
 * Loads the plugin's YAML config, which holds a "staff" list of player UUID strings, and a
 * separate spy.yml that maps player UUID strings to booleans, then registers one executor per chat
 * command. The command executors receive this instance and go through it for the staff and spy
 * lookups and for the two shared last-message maps that /sm fills and /sr reads. Both files are
 * written back to disk only in onDisable, so changes made while the server runs stay in memory
 * until then.
 */
package info.dallevo.sendmessage;

import com.google.common.collect.Maps;

import info.dallevo.sendmessage.cmd.CommandSCC;
import info.dallevo.sendmessage.cmd.CommandSM;
import info.dallevo.sendmessage.cmd.CommandSR;
import info.dallevo.sendmessage.cmd.CommandSSMSG;
import info.dallevo.sendmessage.cmd.CommandSSReply;
import info.dallevo.sendmessage.cmd.CommandSSSpy;
import info.dallevo.sendmessage.cmd.CommandSStaff;
import info.dallevo.sendmessage.cmd.CommandSend;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SendJP extends JavaPlugin {
	
	/**
	 * Maps a sender to the player they last sent a /sm to; its mirror below maps a recipient to
	 * whoever last sent them one.
	 */
	private HashMap<Player, Player> lastMessaged = Maps.newHashMap();
	private HashMap<Player, Player> lastMessagedBy = Maps.newHashMap();
	
	private FileConfiguration spy;
	
	private File file;

	@Override
	public void onEnable() {
		// The spy file must be loaded before any executor is registered, because spies() and
		// /ssspy read it.
		file = new File(this.getDataFolder(), "spy.yml");
		spy = YamlConfiguration.loadConfiguration(this.file);
		this.reloadConfig();
		this.getCommand("send").setExecutor(new CommandSend(this));
		this.getCommand("scc").setExecutor(new CommandSCC());
		this.getCommand("ssmsg").setExecutor(new CommandSSMSG(this));
		this.getCommand("ssreply").setExecutor(new CommandSSReply(this));
		this.getCommand("sstaff").setExecutor(new CommandSStaff(this));
		this.getCommand("sr").setExecutor(new CommandSR(this));
		this.getCommand("sm").setExecutor(new CommandSM(this));
		this.getCommand("ssspy").setExecutor(new CommandSSSpy(this));
	}
	@Override
	public void onDisable() {
		this.saveConfig();
		// An IOException is only printed, so a failed write loses spy toggles made since enable.
		try {
			spy.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Re-reads the config list on each call, so staff changes from /sstaff apply at once.
	 */
	public boolean isStaff(Player p) {
		return this.getConfig().getStringList("staff").contains(p.getUniqueId().toString());
	}
	public List<Player> staffOnline() {
		List<Player> l = new ArrayList<Player>();
		for(Player p : this.getServer().getOnlinePlayers()) {
			if(isStaff(p)) {
				l.add(p);
			}
		}
		return l;
	}
	public HashMap<Player, Player> getLastMessaged() {
		return lastMessaged;
	}
	public HashMap<Player, Player> getLastMessagedBy() {
		return lastMessagedBy;
	}
	public void setLastMessaged(HashMap<Player, Player> lastMessaged) {
		this.lastMessaged = lastMessaged;
	}
	public void setLastMessagedBy(HashMap<Player, Player> lastMessagedBy) {
		this.lastMessagedBy = lastMessagedBy;
	}
	public FileConfiguration getSpy() {
		return this.spy;
	}
	/**
	 * A UUID with no entry reads as false, so only players whose flag was toggled on are returned.
	 */
	public List<Player> spies() {
		List<Player> spies = new ArrayList<Player>();
		for(Player p : this.getServer().getOnlinePlayers()) {
			if(spy.getBoolean(p.getUniqueId().toString())) {
				spies.add(p);
			}
		}
		return spies;
	}

}
