/*
 * Broadcasts the configured message the first time a player name joins, using a directory under
 * ppdata named after the player as the record of an earlier join.
 */
package me.zalderio.fjme;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PSystem implements Listener {

    private Main plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The literal text null, in any case, turns the feature off.
        if (plugin.getConfig().getString("message").equalsIgnoreCase("null")) {
            return;
        }
        if (p == null) {
            return;
        }
        if (FileAPI.exists("plugins/" + Main.pluginname + "/ppdata/" + p.getName() + "/")) {
            return;
        }
        System.out.println("Player " + p.getName() + " is new on this server!");
        String msg = plugin.getConfig().getString("message");
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg.replace("$player", p.getName())));
        // Made after the broadcast so the exists check above stops any later broadcast for this
        // name.
        FileAPI.createDir("plugins/" + Main.pluginname + "/ppdata/" + p.getName());
        System.out.println("Player " + p.getName() + " is no longer a new player!");
    }

}
