// Stand-in for the Bukkit API: a world; records what happens.
package org.bukkit;

import java.util.*;

public class World {
    public final List<String> events = new ArrayList<>();

    private void record(String event) { events.add(event); System.out.println(event); }

    /**
     * Returns nothing; Bukkit's strikeLightning returns the LightningStrike.
     */
    public void strikeLightning(Location location) { record("lightning at " + location); }

    public void generateTree(Location location, TreeType type) { record(type + " grown at " + location); }

    public void refreshChunk(int x, int z) { record("chunk " + x + ", " + z + " refreshed"); }
}
