// Stand-in for the Bukkit API: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    public final Map<String, Object> yml;

    /**
     * Unlike Bukkit's, checks no required fields.
     */
    public PluginDescriptionFile(InputStream in) { yml = new Yaml().load(in); }

    public String getName() { return (String) yml.get("name"); }

    public String getVersion() { return (String) yml.get("version"); }
}
