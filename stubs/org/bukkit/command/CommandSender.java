// Stand-in for the Bukkit API: the console sender, whose messages the stand-in Server prints.
package org.bukkit.command;

public class CommandSender {

    public void sendMessage(String message) {
        System.out.println(message);
    }
}
