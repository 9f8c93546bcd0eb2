// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    public String name;
    public List<String> permissions;
    private Set<Player> hidden = new HashSet<>();

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void hidePlayer(Player player) {
        if(player != this && hidden.add(player)) {
            // Bukkit prints nothing here; this line is what the tests read.
            System.out.println(name + " no longer sees " + player.name);
        }
    }

    public void showPlayer(Player player) {
        if(hidden.remove(player)) {
            System.out.println(name + " sees " + player.name + " again");
        }
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
