/*
 * Plugin entry point holding the state that the vanish command and the join listener share: the
 * list of vanished players and a colour-translated message prefix. Both helpers receive this
 * instance, so the list and prefix are set before they are built.
 */
package de.welmedex.vanish;

import de.welmedex.vanish.commands.VanishCommand;
import de.welmedex.vanish.listeners.PlayerJoinListener;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Vanish extends JavaPlugin {

    private String prefix;

    private static Vanish instance;

    private ArrayList<Player> vanishedPlayers;

    @Override
    public void onEnable() {
        instance = this;

        vanishedPlayers = new ArrayList<>();

        // Writes the default values into the saved config before the prefix is read below.
        getConfig().options().copyDefaults(true);
        saveConfig();

        prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));

        new VanishCommand(this);

        new PlayerJoinListener(this);
    }

    @Override
    public void onDisable() {

    }

    public static Vanish getInstance() {
        return instance;
    }

    public String getPrefix() {
        return prefix;
    }

    public ArrayList<Player> getVanishedPlayers() {
        return vanishedPlayers;
    }
}
