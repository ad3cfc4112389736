/*
 * Handles /fjme set <message>: the second argument becomes the first-join message with underscores
 * turned into spaces, is saved to config.yml, and is echoed back with colour codes and a sample
 * where $player is filled in. Players need the fjme.set permission; non-player senders such as the
 * console skip that check and see the name Notch in the sample.
 */
package me.zalderio.fjme;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PCommands implements CommandExecutor {

    /**
     * Looked up when the executor is built, which happens in Main.onEnable.
     */
    private Main plugin = Main.getPlugin(Main.class);

    /**
     * Sent for every argument count other than two and for any first argument other than set.
     */
    private String usage = ChatColor.GOLD + "[" + Main.pluginname + "] "
            + "Usage: /fjme set <message>\n"
            + "Use $player as player's nickname (variable) \n"
            + "Don't forget to use underscore for every break in the message. "
            + "For ex.: &dPlayer_&e$player&d_is_new_on_this_server!";

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (label.equalsIgnoreCase("fjme")) {
            // Only exactly two arguments are accepted, so a message cannot contain spaces;
            // underscores stand in for them.
            if (args.length == 0) {
                sender.sendMessage(usage);
            } else if (args.length == 1) {
                sender.sendMessage(usage);
            } else if (args.length == 2) {
                if (args[0].equalsIgnoreCase("set")) {
                    if (sender instanceof Player) {
                        Player p = (Player) sender;
                        if (p.hasPermission("fjme.set")) {
                            String msg = args[1];
                            // The regex _ matches a literal underscore, e.g.
                            // &dPlayer_&e$player&d_is_new_on_this_server! becomes &dPlayer
                            // &e$player&d is new on this server!.
                            plugin.getConfig().set("message", msg.replaceAll("_", " "));
                            try {
                                // On an IOException the trace is printed and the success messages
                                // below are still sent, because the in-memory value is already
                                // set.
                                plugin.getConfig().save(new File("plugins/" + Main.pluginname + "/config.yml"));
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            // Read back from the config so the echo shows the stored,
                            // space-separated text.
                            String message = plugin.getConfig().getString("message");
                            p.sendMessage(ChatColor.GOLD + "[" + Main.pluginname + "] First join message was successfully setted.");
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                            String example = message.replace("$player", p.getName());
                            p.sendMessage(ChatColor.AQUA + "Live example: " + ChatColor.translateAlternateColorCodes('&', example));
                        } else {
                            p.sendMessage("You don't have permission for do this!");
                        }
                    } else {
                        String msg = args[1];
                        plugin.getConfig().set("message", msg.replaceAll("_", " "));
                        try {
                            plugin.getConfig().save(new File("plugins/" + Main.pluginname + "/config.yml"));
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        String message = plugin.getConfig().getString("message");
                        sender.sendMessage(ChatColor.GOLD + "[" + Main.pluginname + "] First join message was successfully setted.");
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                        // The console has no player name, so a fixed sample name fills $player.
                        String example = message.replace("$player", "Notch");
                        sender.sendMessage(ChatColor.AQUA + "Example: " + ChatColor.translateAlternateColorCodes('&', example));
                    }
                } else {
                    sender.sendMessage(usage);
                }
            } else {
                sender.sendMessage(usage);
            }
        }
        // Always true, so Bukkit never prints the command's registered usage text.
        return true;
    }

}
