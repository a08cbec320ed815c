// Stand-in for the Bukkit API: a kind of tree.
package org.bukkit;

public enum TreeType { TREE }
