// Stand-in for the Bukkit API: chat colours.
package org.bukkit;

public enum ChatColor {
    GRAY, WHITE, GOLD, RED;

    @Override
    public String toString() { return "\u00a7" + "7f6c".charAt(ordinal()); }
}
