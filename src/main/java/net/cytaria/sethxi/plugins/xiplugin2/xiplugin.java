/*
 * A Bukkit plugin that saves a default config and registers an event listener when enabled, then
 * answers chat commands through one onCommand dispatcher chosen by the typed label. Senders that
 * are not players may run only motd, rules and pm; every other branch casts the sender to Player,
 * relying on that first check. The static lightningpos is shared state: the lightningpos command
 * writes it and sl reads it. invalidArgs checks the arguments for sethealth and sethunger before
 * their numbers are parsed.
 */
package net.cytaria.sethxi.plugins.xiplugin2;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.TreeType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class xiplugin extends JavaPlugin {
    
    /**
     * Log lines go to the logger named "Minecraft", not to the plugin's own logger.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static xiplugin plugin;
    /**
     * One position for the whole server, not one per player. It stays null until some player runs
     * lightningpos.
     */
    public static Location lightningpos;
    
    @Override
    public void onEnable(){
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info( pdfFile.getName() + " Has Been Enabled." + pdfFile.getVersion());
        // Defaults from the bundled config are merged into the loaded config, so keys read later
        // (motd, rules, permission-message) resolve even if the file on disk lacks them.
        getConfig().options().copyDefaults(true);
        logger.info("Generating config.yml...");
        saveDefaultConfig();
        // The listener is registered with this plugin as its owner, so Bukkit unregisters it when
        // the plugin is disabled.
        getServer().getPluginManager().registerEvents(new xipluginevents(), this);
    }
    
    
    @Override
    public void onDisable(){
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info( pdfFile.getName() +  " Has Been Disabled.");
    }
    
        public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
                Player ply = sender instanceof Player ? ( Player ) sender : null;
                // The regex must match the whole label, case-insensitively. So a console sender
                // may run "RULES", but "pmx" is refused.
                if ( ply == null && !commandLabel.matches("(?i)motd|rules|pm") ) {
                    sender.sendMessage("Only players can do that.");
                    return true;
                }
                if (commandLabel.equalsIgnoreCase("motd")) {
                    sender.sendMessage(getConfig().getString("motd"));
                
                    return true;
                } else if (commandLabel.equalsIgnoreCase("rules")) {
                    List<String> rules = getConfig().getStringList("rules");
                    for (String rule:rules)
                        sender.sendMessage(rule);
                    return true;

                } else if (commandLabel.equalsIgnoreCase("pm")){
                    // The target must be online. If it is not, or no name is given, the sender
                    // gets the usage text.
                    if ( args.length >= 1 && getServer().getPlayer(args[0]) != null ){
                        Player sendPlayer = getServer().getPlayer(args[0]);
                        StringBuilder sbMessage = new StringBuilder();
                        
                        // Index 0 is the target name, so the message starts at index 1. Each word
                        // is followed by a space, so "/pm Alex hi there" sends "hi there " with a
                        // trailing space.
                        for (int i = 1; i < args.length; i++) {
                            if ( args[i] != null) {
                                sbMessage.append(args[i]).append(" ");
                            }
                        }
                        sender.sendMessage(ChatColor.GRAY + "(to " + sendPlayer.getName() + ") " + ChatColor.WHITE + sbMessage.toString());
                        sendPlayer.sendMessage(ChatColor.GRAY + "(from " + sender.getName() + ") " + ChatColor.WHITE + sbMessage.toString());
                        return true;
                    }
                    else {
                        sender.sendMessage("Usage: /pm [player] [msg]");
                        return true;
                    }
                } else if (commandLabel.equalsIgnoreCase("tptome")) {
                    // Exactly one argument is required. Returning false makes Bukkit show the
                    // command's usage from plugin.yml.
                    if ( args.length == 1 && getServer().getPlayer(args[0]) != null ){
                        Player sendPlayer = getServer().getPlayer(args[0]);
                        // This cast cannot fail, because non-player senders were rejected at the
                        // top.
                        Player tomePlayer = ( Player ) sender;
                        
                        sendPlayer.teleport(tomePlayer.getLocation());
                        sender.sendMessage(ChatColor.GOLD + sendPlayer.getName() + " has been teleported to you!");
                        return true;
                    }
                    else {
                        return false;
                    }

                } else if (commandLabel.equalsIgnoreCase("heartattack")) {
                    sender.sendMessage(ChatColor.GOLD + "You had a heart attack! Stop eating cheeseburgers!");
                    sender.getServer().broadcastMessage(ChatColor.GOLD + sender.getName() + ChatColor.WHITE + " had a heart attack!");
                    
                    Player killedPlayer = ( Player ) sender;
                    // Setting health to zero kills the player.
                    killedPlayer.setHealth(0);
                    
                    return true;
                } else if (commandLabel.equalsIgnoreCase("lightningpos")) {
                    sender.sendMessage(ChatColor.GOLD + "Set the lightning position.");
                    Player setLightningPos = ( Player ) sender;
                    // This replaces the position for every player, storing the sender's current
                    // location including its world.
                    lightningpos = setLightningPos.getLocation();
                    
                    return true;
                    
                } else if (commandLabel.equalsIgnoreCase("sl")) {
                    if ( sender.hasPermission("xi.lightning") ) {
                        // With no position set, returning false shows the usage text instead of
                        // striking.
                        if ( lightningpos == null ) {
                            return false;
                        }
                        Player strike = ( Player ) sender;
                        // The strike is made through the sender's world, not the world stored in
                        // lightningpos.
                        strike.getWorld().strikeLightning(lightningpos);
                        sender.sendMessage(ChatColor.GOLD + "Stroke lightning at the position you set!");
                        
                        return true;
                    } else {
                        sender.sendMessage(ChatColor.RED + this.getConfig().getString("permission-message"));
                        return true;
                    }
                
                } else if (commandLabel.equalsIgnoreCase("sethealth")) {
                    // After this check, args[0] is 1 to 9 digits, so parseInt cannot overflow or
                    // see a minus sign. If there are two arguments, the second names an online
                    // player.
                    if ( invalidArgs(args) ) {
                        return false;
                    }
                    // Only values from 0 to 20 are applied: "25" gets the warning, and "0" kills
                    // the target.
                    if (Integer.parseInt(args[0]) <= 20) {
                        // Only exactly two arguments target another player. Three or more fall
                        // through to the sender.
                        if ( args.length == 2 ) {
                            Player sendPlayer = getServer().getPlayer(args[1]);
                            sendPlayer.setHealth(Integer.parseInt(args[0]));
                            sender.sendMessage(ChatColor.GOLD + sendPlayer.getName() + "'s health has been set to " + args[0] + "!");
                        } else {
                            Player selfPlayer = ( Player ) sender;
                            selfPlayer.setHealth(Integer.parseInt(args[0]));
                            sender.sendMessage(ChatColor.GOLD + "Set your health to " + args[0] + "!");
                        }
                    } else {
                        sender.sendMessage(ChatColor.GOLD + "Health must be set to 20 or under!");
                    }
                    
                    return true;
                    
                } else if (commandLabel.equalsIgnoreCase("sethunger")) {
                    if ( invalidArgs(args) ) {
                        return false;
                    }
                    // Same 0 to 20 rule and argument handling as sethealth, applied to food level.
                    if (Integer.parseInt(args[0]) <= 20) {
                        if ( args.length == 2 ) {
                            Player sendPlayer = getServer().getPlayer(args[1]);
                            sendPlayer.setFoodLevel(Integer.parseInt(args[0]));
                            sender.sendMessage(ChatColor.GOLD + sendPlayer.getName() + "'s hunger has been set to " + args[0] + "!");
                        }
                        else{
                            Player selfPlayer = ( Player ) sender;
                            selfPlayer.setFoodLevel(Integer.parseInt(args[0]));
                            sender.sendMessage(ChatColor.GOLD + "Set your hunger to " + args[0] + "!");
                        }
                    }
                    else {
                        sender.sendMessage(ChatColor.GOLD + "Hunger must be set to 20 or under!");
                    }
                    return true;

                } else if (commandLabel.equalsIgnoreCase("switchgm")) {
                    Player player = ( Player ) sender;
                    // Any mode other than survival, such as adventure, switches to survival. So
                    // only survival goes to creative.
                    if ( player.getGameMode() == GameMode.SURVIVAL ) {
                        sender.sendMessage(ChatColor.GOLD + "You have set your gamemode to CREATIVE!");
                        player.setGameMode(GameMode.CREATIVE);
                    }
                    else {
                        sender.sendMessage(ChatColor.GOLD + "You have set your gamemode to SURVIVAL!");
                        player.setGameMode(GameMode.SURVIVAL);
                    }
                    
                    return true;
                    
                } else if (commandLabel.equalsIgnoreCase("treepowers")) {
                    
                    Player tPlayer = ( Player ) sender;
                    Location tPlayerLoc = tPlayer.getLocation();
                    // Chunk coordinates are taken from the player's position, which is where the
                    // tree is planted.
                    int x = tPlayerLoc.getChunk().getX();
                    int z = tPlayerLoc.getChunk().getZ();
                    
                    // The boolean from generateTree is ignored, so the success message is sent
                    // even if no tree grew.
                    tPlayer.getWorld().generateTree(tPlayerLoc, TreeType.TREE);
                    // resend the chunk so clients see the new tree
                    tPlayer.getWorld().refreshChunk(x, z);
                    
                    sender.sendMessage("Tree powers, activate!");
                    
                    return true;
                } else {
                    // Unknown labels return false, so Bukkit shows their usage text.
                    return false; 
                }
    }

    /**
     * Returns true when there are no arguments, when the first is not 1 to 9 digits, or when a
     * second argument names no online player. && binds tighter than ||, so ["5","Bob"] with Bob
     * offline is invalid, and ["5"] alone is valid.
     */
    private boolean invalidArgs(String[] args) {
        return args.length == 0 || !args[0].matches("\\d{1,9}") || args.length == 2 && getServer().getPlayer(args[1]) == null;
    }

}
