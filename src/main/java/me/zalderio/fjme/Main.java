/*
 * Plugin entry point that, on enable, writes the default config, makes the per-player marker
 * folder, binds the fjme command to PCommands and registers the PSystem join listener. It then
 * checks the configured message and, if it is blank, sets a default by running the fjme command
 * from the console, which works only because the executor was bound earlier.
 */
package me.zalderio.fjme;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Folder name used to build every plugin path under plugins/.
     */
    public static String pluginname = "FirstJoinMessageEditor";

    private void info(String text) {
        getLogger().info(text);
    }

    @Override
    public void onEnable() {
        info("Plugin is active.");
        saveDefaultConfig();
        info("Saved default plugin configuration!");
        // Runs after saveDefaultConfig, which creates the plugin folder that the single-level
        // mkdir needs as its parent.
        setUpFileSystem();
        info("Plugin startup debug activated!");
        info("StartupDebug: Plugin is ready to set the executor of command: fjme");
        getCommand("fjme").setExecutor(new PCommands());
        info("StartupDebug: Executor of command fjme was successfully setted.");
        info("StartupDebug: Plugin is ready to register some listeners.");
        getServer().getPluginManager().registerEvents(new PSystem(), this);
        info("StartupDebug: All listeners were setted.");
        info("StartupDebug was closed!");
        checkConfiguration();
        info("Plugin is ready to use!");
    }

    private void setUpFileSystem() {
        info("Setting up File System | 0%");
        FileAPI.createDir("plugins/" + pluginname + "/ppdata/");
        info("Setting up File System | 100%");
        info("Setting up File System task FINSIHED!");
    }

    private void checkConfiguration() {
        info("Checking configuration");
        if (getConfig().getString("message").equalsIgnoreCase("") || getConfig().getString("message").equalsIgnoreCase(" ")) {
            info("Message in config.yml is not setted, setting default message. If you do not want the message to appear"
                    + " on the 1st connection please enter null.");

            // Routed to PCommands as a console sender, so underscores become spaces before the
            // message is saved.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "fjme set &dPlayer_&e$player&d_is_new_on_this_server!");
            info("Configuration is fine.");
        } else {
            info("Configuration is fine.");
        }
    }

}
