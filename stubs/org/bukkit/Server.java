// Stand-in for the Minecraft server: it does the host's part that the plugin needs.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = message -> System.out.println("[to console] " + message);
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = start();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			try {
				server.handle(in.nextLine());
			} catch (RuntimeException e){
				System.out.println("[server] " + e);
			}
		}
	}

	/** A new server: loads the class that plugin.yml names and enables it. */
	@SuppressWarnings("unchecked")
	public static Server start() throws ReflectiveOperationException {
		Server server = Bukkit.server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		server.commands = (Map<String, Map<String, Object>>) description.get("commands");
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.onEnable();
		System.out.println("[server] " + description.get("name") + " is enabled");
		return server;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public void broadcastMessage(String message){
		// Prints one line to standard output; Bukkit's version sends the message to online players
		// and returns how many received it.
		System.out.println("[to all] " + message);
	}

	private Player player(String name){
		return players.computeIfAbsent(name, Player::new);
	}

	/** Does what one console line says (see README). */
	public void handle(String line){
		String[] words = line.trim().split(" +");
		switch(words[0]){
		case "join":
			PlayerJoinEvent join = new PlayerJoinEvent(player(words[1]), words[1] + " joined the game");
			pluginManager.callEvent(join);
			// Broadcast even when a listener set the message to null, which prints null; the
			// Minecraft server skips a null join message.
			broadcastMessage(join.getJoinMessage());
			break;
		case "level":
			player(words[1]).level = Integer.parseInt(words[2]);
			pluginManager.callEvent(new PlayerLevelChangeEvent(player(words[1])));
			break;
		case "kill":
		case "die":
			Player dead = player(words[words.length - 1]);
			dead.killer = words[0].equals("kill") ? player(words[1]) : null;
			pluginManager.callEvent(new PlayerDeathEvent(dead));
			break;
		case "respawn":
			pluginManager.callEvent(new PlayerRespawnEvent(player(words[1])));
			break;
		case "inv":
			System.out.println("[inventory of " + words[1] + "] " + player(words[1]).getInventory());
			break;
		default:
			int at = words[0].startsWith("/") ? 0 : 1;
			if(words.length > at && words[at].startsWith("/") && commands.containsKey(words[at].substring(1))){
				String name = words[at].substring(1);
				CommandSender sender = at == 0 ? console : player(words[0]);
				if(!plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, at + 1, words.length))){
					// Sends the usage text exactly as plugin.yml has it; Bukkit first replaces
					// <command> in it with the label.
					sender.sendMessage((String) commands.get(name).get("usage"));
				}
			} else if(!line.trim().isEmpty()){
				System.out.println("[server] unknown line: " + line);
			}
		}
	}
}
