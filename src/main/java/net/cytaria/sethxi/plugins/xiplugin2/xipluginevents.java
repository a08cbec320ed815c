/*
 * An event listener class that declares no event handlers at all.
 */
package net.cytaria.sethxi.plugins.xiplugin2;

import org.bukkit.event.Listener;

public class xipluginevents implements Listener {
    
}
