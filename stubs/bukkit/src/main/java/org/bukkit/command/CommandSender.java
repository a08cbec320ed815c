// Stand-in for the Bukkit API: who types a command; keeps and prints its messages.
package org.bukkit.command;

import java.util.*;
import org.bukkit.Server;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();
    public boolean op;
    private final String name;
    private final Server server;

    public CommandSender(String name, Server server) { this.name = name; this.server = server; }

    public void sendMessage(String message) { messages.add(message); System.out.println("[" + name + "] " + message); }

    public String getName() { return name; }

    public boolean hasPermission(String permission) { return op; }

    public Server getServer() { return server; }
}
