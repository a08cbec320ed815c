// Stand-in for the Bukkit API: config.yml, with the jar's copy as defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values, defaults;

    public FileConfiguration(File file, InputStream defaults) throws IOException {
        this.defaults = new Yaml().load(defaults);
        values = new Yaml().load(file.exists() ? Files.readString(file.toPath()) : "{}");
    }

    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean copy) { if (copy) defaults.forEach(values::putIfAbsent); }

    /**
     * Ignores defaults until copyDefaults(true) runs; Bukkit's getString falls back to defaults.
     */
    public String getString(String path) { return (String) values.get(path); }

    public List<String> getStringList(String path) { return (List<String>) values.getOrDefault(path, List.of()); }
}
