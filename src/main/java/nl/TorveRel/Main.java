/*
 * Runs a kit-PvP plugin that loads its config and a userdata.yml store on enable and registers
 * itself as its own event listener. The join, level-change, respawn and death handlers each build
 * a fresh sidebar scoreboard that shows the stored kills and deaths and the player's live level. A
 * death caused by another player adds one to the killer's kill count and one to the victim's death
 * count, and each change is saved as it is made. The /kit command clears the sender's inventory
 * and hands out gear for a chosen class, or prints help or credits.
 */
package nl.TorveRel;

import nl.TorveRel.userdata.MyConfig;
import nl.TorveRel.userdata.MyConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Acts as both the plugin and its listener, so every handler below shares the userdata field
 * assigned in onEnable.
 */
public class Main extends JavaPlugin implements Listener {
	/**
	 * Assigned in onEnable and used only there, to open the userdata store.
	 */
	MyConfigManager manager;
	/**
	 * Holds per-player counters under the keys Players.<name>.Kills and Players.<name>.Deaths, and
	 * stays null until onEnable assigns it.
	 */
	public MyConfig userdata;
/**
 * Evaluated once, when the plugin object is constructed, from the config's version entry with each
 * & replaced by ß.
 */
public String version = this.getConfig().getString("version").replaceAll("&", "ß");

@Override
public void onEnable(){
	// Merges the default values into the loaded config, and the next line writes them out so the
	// file on disk holds the default keys.
	this.getConfig().options().copyDefaults(true);
	saveConfig();

	// The @EventHandler methods in this class receive events only after this registration.
	Bukkit.getServer().getPluginManager().registerEvents(this, this);
	//userdata
	manager = new MyConfigManager(this);
	// All four handlers read this store, and it must be assigned before any of them runs.
	userdata = manager.getNewConfig("userdata.yml");
	}


@EventHandler
public void onplayerjoin(PlayerJoinEvent e)
{
		Player p = e.getPlayer();
		e.setJoinMessage(ChatColor.AQUA + "Player " + p.getName() + " has joined the server" );
		p.sendMessage(ChatColor.AQUA + "This server is using " + getConfig().getString("version") + " of ExampleDev's Emperion thanks for using");
		p.sendMessage(ChatColor.AQUA + "Current classses are:");
		p.sendMessage(ChatColor.AQUA + "Knight, Archer, Miner");
		// A new board is built on every call, so the sidebar shows the stored values as they are
		// at this moment.
		ScoreboardManager manager = Bukkit.getScoreboardManager();
        Scoreboard board = manager.getNewScoreboard();
         
        // The dummy criterion means these scores change only when the code sets them.
        Objective objective = board.registerNewObjective("test", "dummy");
         
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        //Set the name of the scoreboard.
        objective.setDisplayName(ChatColor.GOLD + "Emperion " + ChatColor.AQUA + getConfig().getString("version"));
         
        //Set the score to be displayed.
        Score score = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Kills:")); 
        // Each label becomes a sidebar entry with its score beside it, so a player with 3 stored
        // kills sees Kills: 3.
        score.setScore(userdata.getInt("Players." + p.getName() + ".Kills")); 
        Score score1 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Deaths:"));
        score1.setScore(userdata.getInt("Players." + p.getName() + ".Deaths"));
        Score score2 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Level:"));
        // The level comes from the live player and is not stored in userdata.
        score2.setScore(p.getLevel());
       
        //Apply the scoreboard to the Player.
        p.setScoreboard(board);
    }

@EventHandler
public void LevelChange(PlayerLevelChangeEvent e)
{
	// Announces the level change to the whole server.
	Bukkit.getServer().broadcastMessage(ChatColor.AQUA + "[Emperion] " + ChatColor.GREEN + e.getPlayer().getName() + " has reached level " + e.getPlayer().getLevel());
	Player p = e.getPlayer();
	ScoreboardManager manager = Bukkit.getScoreboardManager();
    Scoreboard board = manager.getNewScoreboard();
     
    Objective objective = board.registerNewObjective("test", "dummy");
     
    // Repeats the join handler's board so the Level line shows the new value.
    objective.setDisplaySlot(DisplaySlot.SIDEBAR);
    //Set the name of the scoreboard.
    objective.setDisplayName(ChatColor.GOLD + "Emperion " + ChatColor.AQUA + getConfig().getString("version"));
    //Set the score to be displayed.
    Score score = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Kills:")); 
    score.setScore(userdata.getInt("Players." + p.getName() + ".Kills")); 
    Score score1 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Deaths:"));
    score1.setScore(userdata.getInt("Players." + p.getName() + ".Deaths"));
    Score score2 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Level:"));
    score2.setScore(p.getLevel());
   
    //Apply the scoreboard to the Player.
    p.setScoreboard(board);
}

@EventHandler
public void RespawnEvent(PlayerRespawnEvent e)
{	
	// Rebuilds the scoreboard for a player who has just respawned. The death handler refreshes
	// only the killer's board, so this is where the victim sees the new death count.
	Player p = e.getPlayer();
	ScoreboardManager manager = Bukkit.getScoreboardManager();
    Scoreboard board = manager.getNewScoreboard();
     
    Objective objective = board.registerNewObjective("test", "dummy");
     
    objective.setDisplaySlot(DisplaySlot.SIDEBAR);
    //Set the name of the scoreboard.
    objective.setDisplayName(ChatColor.GOLD + "Emperion " + ChatColor.AQUA + getConfig().getString("version"));
    //Set the score to be displayed.
    Score score = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Kills:")); 
    score.setScore(userdata.getInt("Players." + p.getName() + ".Kills")); 
    Score score1 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Deaths:"));
    score1.setScore(userdata.getInt("Players." + p.getName() + ".Deaths"));
    Score score2 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Level:"));
    score2.setScore(p.getLevel());
   
    //Apply the scoreboard to the Player.
    p.setScoreboard(board);
}

@EventHandler
public void addDeathEvent(PlayerDeathEvent e)
{	
	Player killed = e.getEntity();
	Player killer = e.getEntity().getKiller();
	//Deaths not caused by a player have no killer to credit
	if(killer == null){
		return;
	}
	// Both totals are read before either one is written. For example, a killer with 4 kills and a
	// victim with 2 deaths become 5 and 3.
	int kills = userdata.getInt("Players." + killer.getName() + ".Kills") + 1;
	int deaths = userdata.getInt("Players." + killed.getName() + ".Deaths") + 1;
	userdata.set("Players." + killed.getName() + ".Deaths", deaths);
	// Each change is saved right after it is set, so the file holds the new death count before the
	// kill count is written.
	userdata.saveConfig();
	killed.sendMessage("You have been killed by " + killer.getName());
	userdata.set("Players." + killer.getName() + ".Kills", kills);
	userdata.saveConfig();
	killer.sendMessage("You have killed " + killed.getName());
	ScoreboardManager manager = Bukkit.getScoreboardManager();
    Scoreboard board = manager.getNewScoreboard();
     
    Objective objective = board.registerNewObjective("test", "dummy");
     
    objective.setDisplaySlot(DisplaySlot.SIDEBAR);
    //Set the name of the scoreboard.
    objective.setDisplayName(ChatColor.GOLD + "Emperion " + ChatColor.AQUA + getConfig().getString("version"));
    //Set the score to be displayed.
    Score score = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Kills:")); 
    // Only the killer's board is rebuilt here, from the totals that were just saved.
    score.setScore(userdata.getInt("Players." + killer.getName() + ".Kills")); 
    Score score1 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Deaths:"));
    score1.setScore(userdata.getInt("Players." + killer.getName() + ".Deaths"));
    Score score2 = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Level:"));
    score2.setScore(killer.getLevel());
   
    //Apply the scoreboard to the Player.
    killer.setScoreboard(board);
}





/**
 * Console senders get false at once. Sub-commands are matched with contains and are not exclusive,
 * so one argument can run several branches in order. For example, /kit knightarcher gives the
 * knight kit and then the archer kit, whose clear removes the knight items.
 */
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
	if(!(sender instanceof Player)){
		return false;
	}
	Player p = ((Player) sender);
	// Uses contains, so any command whose name includes kit is handled here.
	if(cmd.getName().contains("kit")){
		if(args.length == 0){
			// Only a message is sent, and the final return still reports success.
			p.sendMessage("This single command isnt functional. Type /kit help for the commands");
		}
		if(args.length == 1){
			if(args[0].contains("help")){
				p.sendMessage(ChatColor.RED + "Classes");
				p.sendMessage("/kit knight");
				p.sendMessage("/kit archer");
				p.sendMessage("/kit miner");
				p.sendMessage(ChatColor.RED + "Other stuff");
				p.sendMessage("/kit credits");
				p.sendMessage("/kit changes");
				
			}
			if(args[0].contains("knight")){
				p.sendMessage(ChatColor.AQUA + "You have chosen for Knight");
				PlayerInventory pi = p.getInventory();
				// The inventory is emptied before the class items are added.
				pi.clear();
				ItemStack IronHelmet = new ItemStack(Material.IRON_HELMET, 1);
				ItemStack IronBody = new ItemStack(Material.IRON_CHESTPLATE, 1);
				ItemStack IronLegs = new ItemStack(Material.IRON_LEGGINGS, 1);
				ItemStack IronBoots = new ItemStack(Material.IRON_BOOTS, 1);
				ItemStack IronSword = new ItemStack(Material.IRON_SWORD, 1);
				pi.setHelmet(IronHelmet);
				pi.setChestplate(IronBody);
				pi.setLeggings(IronLegs);
				pi.setBoots(IronBoots);
				pi.addItem(IronSword);
			}
			if(args[0].contains("archer")){
				PlayerInventory pi = p.getInventory();
				p.sendMessage(ChatColor.AQUA + "You have chosen for Archer");
				pi.clear();
				ItemStack LeatherHelmet = new ItemStack(Material.LEATHER_HELMET, 1);
				ItemStack LeatherBody = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
				ItemStack LeatherLegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
				ItemStack LeatherBoots = new ItemStack(Material.LEATHER_BOOTS, 1);
				ItemStack Bow = new ItemStack(Material.BOW,1);
				ItemStack Arrow = new ItemStack(Material.ARROW,1);
				// Infinity lets the single arrow be reused. Adding the enchantment this way
				// applies the level without the usual enchantment checks.
				Bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE,1);
				pi.setHelmet(LeatherHelmet);
				pi.setChestplate(LeatherBody);
				pi.setLeggings(LeatherLegs);
				pi.setBoots(LeatherBoots);
				pi.addItem(Bow);
				pi.addItem(Arrow);
			}
			if(args[0].contains("miner")){
				PlayerInventory pi = p.getInventory();
				p.sendMessage(ChatColor.AQUA + "You have chosen for Miner");
				pi.clear();
				ItemStack MinerHelmet = new ItemStack(Material.CHAINMAIL_HELMET, 1);
				ItemStack MinerBody = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
				ItemStack MinerLegs = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
				ItemStack MinerBoots = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
				ItemStack MinerAxe = new ItemStack(Material.IRON_PICKAXE, 1);
				pi.setHelmet(MinerHelmet);
				pi.setChestplate(MinerBody);
				pi.setLeggings(MinerLegs);
				pi.setBoots(MinerBoots);
				pi.addItem(MinerAxe);
			}
			if(args[0].contains("mage")){
				PlayerInventory pi = p.getInventory();
				p.sendMessage(ChatColor.AQUA + "You have chosen for Mage");
				pi.clear();
				ItemStack MageBody = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
				ItemStack MageLegs = new ItemStack(Material.LEATHER_LEGGINGS, 1);
				ItemStack MageBoots = new ItemStack(Material.LEATHER_BOOTS, 1);
				pi.setChestplate(MageBody);
				pi.setLeggings(MageLegs);
				pi.setBoots(MageBoots);
				
			}
			if(args[0].contains("credits")){
				p.sendMessage("Emperion " + getConfig().getString("version"));
				p.sendMessage("Plugin is created with fun and joy by ExampleDev");
				p.sendMessage("All the content of this plugin is reserved for Emperion by ExampleDev");
				p.sendMessage("For an costum version of KitPVP contact me on skype: example.dev");
				
			}
		}
	}
	// Returns true for no arguments, or for a single argument that contains a known word; in every
	// other case Bukkit shows the command's usage. For example, /kit foo and /kit a b both return
	// false.
	return args.length == 0 || args.length == 1 && args[0].matches(".*(help|knight|archer|miner|mage|credits).*");
	
	
}
}
