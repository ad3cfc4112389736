// Stand-in for the Bukkit API: the static calls, answered by the running stand-in Server.
package org.bukkit;

import java.util.Arrays;
import org.bukkit.command.*;

public final class Bukkit {

    static Server server;

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // Finds only the loaded plug-in's commands, unlike Bukkit, whose command map also holds
        // server commands.
        Command command = server.plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static void broadcastMessage(String message) {
        server.players.values().stream().filter(p -> p.online).forEach(p -> p.sendMessage(message));
        server.console.sendMessage(message);
    }
}
