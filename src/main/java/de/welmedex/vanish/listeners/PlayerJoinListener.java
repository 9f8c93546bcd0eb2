/*
 * Hides already vanished players from each joining player who lacks vanish.see, because the
 * command only hid them from players online at that time.
 */
package de.welmedex.vanish.listeners;

import de.welmedex.vanish.Vanish;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    private Vanish vanish;

    public PlayerJoinListener(Vanish vanish) {
        this.vanish = vanish;

        Bukkit.getPluginManager().registerEvents(this, vanish);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if(!p.hasPermission("vanish.see")) {
            Bukkit.getOnlinePlayers().forEach(o -> {
                // Checks the shared list once per online player; if the list is empty, nothing is
                // hidden.
                if(vanish.getVanishedPlayers().contains(o)) {
                    p.hidePlayer(o);
                }
            });
        }
    }

}
