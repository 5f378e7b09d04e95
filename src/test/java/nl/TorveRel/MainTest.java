/*
 * Runs the plugin end to end on the stub server. start deletes the plugin's two YAML files and
 * boots a server, and run feeds console lines to Server.handle while capturing System.out. Each
 * test then checks the captured chat, sidebar and inventory text, or the files on disk. All tests
 * share one static server and one pair of files, so each test uses its own player names to keep
 * its counts apart.
 */
package nl.TorveRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the plugin as the server does, in target/. */
public class MainTest {
	/**
	 * Relative paths: the stub JavaPlugin keeps its data under plugins/ in the working directory.
	 */
	static final File config = new File("plugins/Emperion/config.yml");
	static final File userdata = new File("plugins/Emperion/userdata.yml");
	static Server server;

@BeforeClass
public static void start() throws Exception {
	// Deleting before the first start lets onEnable write both files afresh; a file that is
	// already gone only makes delete return false.
	config.delete();
	userdata.delete();
	server = Server.start();
}

static String run(String... lines) throws Exception {
	PrintStream out = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	System.setOut(new PrintStream(printed, true, "UTF-8"));
	for(String line : lines){
		server.handle(line);
	}
	System.setOut(out);
	// Drops each section sign and the character after it, so ChatColor.GREEN + "Kills" compares as
	// plain "Kills".
	return printed.toString("UTF-8").replaceAll("\u00a7.", "");
}

static String read(File file) throws Exception {
	return new String(Files.readAllBytes(file.toPath()));
}

@Test
public void startWritesConfigAndJoinShowsWelcomeAndSidebar() throws Exception {
	assertEquals("version: '1.0'\n", read(config));
	String out = run("join Ann");
	assertTrue(out.contains("[to Ann] This server is using 1.0 of"));
	assertTrue(out.contains("[sidebar of Ann] Emperion 1.0\n  Kills: 0\n  Deaths: 0\n  Level: 0\n[to all] Player Ann has joined the server"));
}

@Test
public void levelChangeIsBroadcastAndShown() throws Exception {
	String out = run("level Ben 7");
	assertTrue(out.contains("[to all] [Emperion] Ben has reached level 7"));
	assertTrue(out.contains("Level: 7"));
}

@Test
public void killsAreCountedAndDeathWithoutKillerIsNot() throws Exception {
	String out = run("kill Cat Dan", "kill Cat Dan");
	assertTrue(out.contains("[to Dan] You have been killed by Cat\n[to Cat] You have killed Dan"));
	assertTrue(out.contains("[sidebar of Cat] Emperion 1.0\n  Kills: 2\n  Deaths: 0"));
	String saved = read(userdata);
	assertTrue(saved.contains("Cat:\n    Kills: 2") && saved.contains("Dan:\n    Deaths: 2"));
	// A death with no killer must print nothing and leave the saved file exactly as it was.
	assertEquals("", run("die Dan"));
	assertEquals(saved, read(userdata));
	assertTrue(run("respawn Dan").contains("Kills: 0\n  Deaths: 2"));
}

@Test
public void countsAndEditedVersionSurviveRestart() throws Exception {
	run("kill Eve Fay");
	Files.write(config.toPath(), "version: '2.0'\n".getBytes());
	server = Server.start();
	String out = run("join Eve");
	// The version is put back and the server restarted before asserting, so a failure here still
	// leaves 1.0 for the first test.
	Files.write(config.toPath(), "version: '1.0'\n".getBytes());
	server = Server.start();
	assertTrue(out.contains("[sidebar of Eve] Emperion 2.0\n  Kills: 1"));
}

@Test
public void kitsReplaceTheInventory() throws Exception {
	assertTrue(run("Gil /kit knight", "inv Gil").contains("boots 1 IRON_BOOTS, items [1 IRON_SWORD]"));
	assertTrue(run("Gil /kit archer", "inv Gil").contains("items [1 BOW {ARROW_INFINITE=1}, 1 ARROW]"));
	assertTrue(run("Gil /kit miner", "inv Gil").contains("boots 1 CHAINMAIL_BOOTS, items [1 IRON_PICKAXE]"));
	assertTrue(run("Gil /kit mage", "inv Gil").contains("helmet null, chestplate 1 LEATHER_CHESTPLATE, leggings 1 LEATHER_LEGGINGS, boots 1 LEATHER_BOOTS, items []"));
}

@Test
public void kitHintHelpAndCreditsAndConsoleTurnedAway() throws Exception {
	assertEquals("[to Hal] This single command isnt functional. Type /kit help for the commands\n", run("Hal /kit"));
	assertTrue(run("Hal /kit help").contains("[to Hal] Classes\n[to Hal] /kit knight\n"));
	assertTrue(run("Hal /kit credits").startsWith("[to Hal] Emperion 1.0\n[to Hal] Plugin is created"));
	// A line that starts with / is sent by the console. The expected output is the usage text from
	// plugin.yml, which the server sends only when onCommand returns false.
	assertEquals("[to console] /kit <help|knight|archer|miner|mage|credits>\n", run("/kit knight"));
}
}
