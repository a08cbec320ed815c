/*
 * JUnit tests that drive the plug-in through the stub server by typing command lines as a player
 * and checking what comes back. Before each test a new server is built in an empty temporary
 * folder with players alice and bob. The say helper runs a line as alice and returns her newest
 * message. Checks read senders' message lists, player fields and the world's event log, so each
 * test expects a command's reply to be the last message its sender gets.
 */
package net.cytaria.sethxi.plugins.xiplugin2;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import java.io.*;
import java.util.List;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class xipluginTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    Server server;
    Player alice, bob;

    /**
     * Creation order sets positions: alice, added first, stands at (0, 64, -40) and bob at (40,
     * 64, -40), since Server.player places each new player 40 blocks further along x.
     */
    @Before public void enable() throws Exception {
        server = new Server(dir.getRoot());
        alice = server.player("alice");
        bob = server.player("bob");
    }

    String say(String line) {
        server.run(alice, line);
        return last(alice);
    }

    /**
     * Gives the newest message; for a sender with no messages, get(-1) throws
     * IndexOutOfBoundsException.
     */
    String last(CommandSender sender) {
        return sender.messages.get(sender.messages.size() - 1);
    }

    @Test public void enableAndDisable() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Handler log = new StreamHandler(out, new SimpleFormatter());
        Logger.getLogger("Minecraft").addHandler(log);
        // A second server on the same folder is started and stopped so that its enable and disable
        // log lines land in the captured stream; the dot in the pattern matches whatever single
        // character sits between Enabled and 1.0.
        new Server(dir.getRoot()).stop();
        log.flush();
        assertTrue(out.toString().matches("(?s).*xiplugin Has Been Enabled.1.0.*xiplugin Has Been Disabled.*"));
        assertTrue(server.getPluginManager().listeners.get(0) instanceof xipluginevents);
    }

    @Test public void config() {
        say("motd");
        say("rules");
        assertEquals(List.of("Welcome!", "1. Be nice.", "2. No griefing.", "3. No spam."), alice.messages);
        assertEquals(RED + "You may not do that.", say("sl"));
        // A plain CommandSender is not a Player, so player-only commands answer it with a refusal.
        CommandSender console = new CommandSender("console", server);
        server.run(console, "motd");
        server.run(console, "heartattack");
        assertEquals(List.of("Welcome!", "Only players can do that."), console.messages);
    }

    @Test public void pm() {
        assertEquals(GRAY + "(to bob) " + WHITE + "hi ", say("pm bob hi"));
        assertEquals(GRAY + "(from alice) " + WHITE + "hi ", last(bob));
        assertEquals("Usage: /pm [player] [msg]", say("pm"));
        assertEquals("Usage: /pm [player] [msg]", say("pm carol hi"));
    }

    @Test public void tptome() {
        assertEquals(GOLD + "bob has been teleported to you!", say("tptome bob"));
        assertEquals(alice.getLocation(), bob.getLocation());
        assertEquals("/tptome [player]", say("tptome"));
        assertEquals("/tptome [player]", say("tptome carol"));
    }

    @Test public void heartattack() {
        say("heartattack");
        assertEquals(0, alice.health, 0);
        assertEquals(GOLD + "alice" + WHITE + " had a heart attack!", last(bob));
    }

    @Test public void lightning() {
        alice.op = true;
        assertEquals("Use /lightningpos first.", say("sl"));
        say("lightningpos");
        // alice sets the position at (0, 64, -40), then moves to bob's (40, 64, -40); the strike
        // landing at x 0 shows that sl uses the stored spot, not her current one.
        alice.teleport(bob.getLocation());
        assertEquals(GOLD + "Stroke lightning at the position you set!", say("sl"));
        assertEquals(List.of("lightning at (0.0, 64.0, -40.0)"), server.world.events);
    }

    @Test public void sethealth() {
        say("sethealth 5");
        assertEquals(GOLD + "bob's health has been set to 7!", say("sethealth 7 bob"));
        assertEquals(GOLD + "Health must be set to 20 or under!", say("sethealth 21"));
        List.of("", " x", " 5 carol").forEach(bad -> assertEquals("/sethealth [health] [player]", say("sethealth" + bad)));
        assertEquals(5, alice.health, 0);
        assertEquals(7, bob.health, 0);
    }

    @Test public void sethunger() {
        say("sethunger 5");
        assertEquals(GOLD + "bob's hunger has been set to 7!", say("sethunger 7 bob"));
        assertEquals(GOLD + "Hunger must be set to 20 or under!", say("sethunger 21"));
        List.of("", " x", " 5 carol").forEach(bad -> assertEquals("/sethunger [hunger] [player]", say("sethunger" + bad)));
        assertEquals(5, alice.foodLevel);
        assertEquals(7, bob.foodLevel);
    }

    @Test public void switchgm() {
        assertEquals(GOLD + "You have set your gamemode to CREATIVE!", say("switchgm"));
        assertEquals(GameMode.CREATIVE, alice.getGameMode());
        say("switchgm");
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
    }

    @Test public void treepowers() {
        assertEquals("Tree powers, activate!", say("treepowers"));
        // Chunk numbers are block coordinates shifted right by 4: x 0 gives 0, and z -40 gives -3
        // because the arithmetic shift rounds -2.5 down.
        assertEquals(List.of("TREE grown at (0.0, 64.0, -40.0)", "chunk 0, -3 refreshed"), server.world.events);
    }
}
