// Stand-in for the Bukkit API: the plug-in base class, set up by the stand-in Server from plugin.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

    private static JavaPlugin instance;
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private Logger logger;
    private File configFile;
    private YamlConfiguration config;

    /** Gives the plug-in its name, its data folder plugins/NAME/ and the commands of plugin.yml. */
    @SuppressWarnings("unchecked")
    public void init(Server server, Map<String, Object> description) {
        instance = this;
        this.server = server;
        String name = (String) description.get("name");
        logger = Logger.getLogger(name);
        configFile = new File("plugins/" + name, "config.yml");
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((label, command) -> commands.put(label, new Command(command.get("usage"))));
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(instance);
    }

    public abstract void onEnable();

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** Copies the jar's config.yml into the data folder, which it creates, where none is there yet. */
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try {
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public YamlConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(configFile);
        }
        return config;
    }
}
