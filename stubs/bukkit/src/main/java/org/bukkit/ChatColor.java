// Stand-in for the Bukkit API: chat colours.
package org.bukkit;

public enum ChatColor { GRAY, WHITE, GOLD, RED }
