// Stand-in for the Bukkit API: the base class of a plug-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, PluginDescriptionFile description, File dataFolder) throws IOException {
        this.server = server;
        this.description = description;
        configFile = new File(dataFolder, "config.yml");
        // Loads now, with the jar's config.yml as defaults; Bukkit loads on the first getConfig
        // call.
        config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
    }

    public Server getServer() { return server; }

    public PluginDescriptionFile getDescription() { return description; }

    public FileConfiguration getConfig() { return config; }

    public void saveDefaultConfig() {
        try {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
