// Stand-in for the Bukkit server: loads the plug-in that plugin.yml names, enables it and reads console lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final CommandSender console = new CommandSender();
    final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server();
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
            server.console(line);
        }
    }

    public void start() throws Exception {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, description);
        plugin.onEnable();
    }

    /** Console lines: op NAME, join NAME, as NAME COMMAND, or a command run as the console. */
    public void console(String line) throws Exception {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "op" -> player(words[1]).op = true;
            case "join" -> {
                player(words[1]).online = true;
                // Every join line fires the event, even for a player who is already online; unlike
                // Bukkit, players here never leave.
                pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
            }
            case "as" -> {
                if (player(words[1]).online) {
                    Bukkit.dispatchCommand(player(words[1]), words[2].replaceFirst("^/", ""));
                } else {
                    console.sendMessage(words[1] + " is not online.");
                }
            }
            default -> Bukkit.dispatchCommand(console, line);
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
