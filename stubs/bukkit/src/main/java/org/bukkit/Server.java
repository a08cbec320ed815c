// Stand-in for the Bukkit server: loads the plug-in, holds players and a world, runs commands.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    public Server(File folder) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public void stop() { plugin.onDisable(); }

    public Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, this, new Location(world, 40 * players.size(), 64, -40)));
    }

    public Player getPlayer(String name) { return players.get(name); }

    /**
     * Returns nothing, while Bukkit's broadcastMessage returns how many players received it.
     */
    public void broadcastMessage(String message) { players.values().forEach(player -> player.sendMessage(message)); }

    public PluginManager getPluginManager() { return pluginManager; }

    public void run(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        Map<String, String> command = ((Map<String, Map<String, String>>) plugin.getDescription().yml.get("commands")).get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getOrDefault("usage", "/<command>").replace("<command>", words[0]));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +", 2);
            if (words[0].equals("stop")) {
                break;
            } else if (words[0].equals("op")) {
                server.player(words[1]).op = true;
            } else {
                server.run(server.player(words[0]), words.length > 1 ? words[1] : "");
            }
        }
        server.stop();
    }
}
