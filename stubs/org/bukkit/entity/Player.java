// Stand-in for the Bukkit API: a player of the stand-in Server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private final String name;
    public boolean op, online;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Every permission here defaults to op, as fjme.set does in plugin.yml. */
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        super.sendMessage("[to " + name + "] " + message);
    }
}
