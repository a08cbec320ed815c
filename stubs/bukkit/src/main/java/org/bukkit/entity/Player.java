// Stand-in for the Bukkit API: a player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public double health = 20;
    public int foodLevel = 20;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name, Server server, Location location) { super(name, server); this.location = location; }

    public Location getLocation() { return location; }

    public void teleport(Location location) { this.location = location; }

    /**
     * No range check here; Bukkit's setHealth throws IllegalArgumentException outside zero to max
     * health.
     */
    public void setHealth(double health) { this.health = health; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public World getWorld() { return location.getWorld(); }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
}
