/*
 * Toggles the sender's vanish state for the "v" command. The shared list in Vanish records who is
 * hidden, and each toggle updates every online player's view of the sender. Messages are read from
 * config once, at construction.
 */
package de.welmedex.vanish.commands;

import de.welmedex.vanish.Vanish;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {

    private Vanish vanish;

    private String noPerms;
    private String vanishEntered;
    private String vanishExited;

    public VanishCommand(Vanish vanish) {
        this.vanish = vanish;

        vanish.getCommand("v").setExecutor(this);

        this.noPerms = ChatColor.translateAlternateColorCodes('&', vanish.getConfig().getString("noPermissions"));
        this.vanishEntered = ChatColor.translateAlternateColorCodes('&', vanish.getConfig().getString("vanish.entered"));
        this.vanishExited = ChatColor.translateAlternateColorCodes('&', vanish.getConfig().getString("vanish.exited"));
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(commandSender instanceof Player) {
            Player p = (Player) commandSender;
            if(p.hasPermission("vanish.use")) {
                // Membership in the list is the toggle state, so running the command again
                // reverses the last change.
                if(vanish.getVanishedPlayers().contains(p)) {
                    vanish.getVanishedPlayers().remove(p);
                    // Reveals the player to every online player, not only to those who hid them
                    // before.
                    Bukkit.getOnlinePlayers().forEach(o -> {
                        o.showPlayer(p);
                    });
                    p.sendMessage(vanish.getPrefix() + vanishExited);
                } else {
                    vanish.getVanishedPlayers().add(p);
                    Bukkit.getOnlinePlayers().forEach(o -> {
                        // Players with vanish.see keep seeing the vanished player; players who
                        // join later are handled by the join listener.
                        if(!o.hasPermission("vanish.see")) {
                            o.hidePlayer(p);
                        }
                    });
                    p.sendMessage(vanish.getPrefix() + vanishEntered);
                }
                return true;
            } else {
                p.sendMessage(vanish.getPrefix() + noPerms);
                return true;
            }
        }
        // Non-player senders, such as the console, get false, which makes Bukkit show the
        // command's usage.
        return false;
    }
}
