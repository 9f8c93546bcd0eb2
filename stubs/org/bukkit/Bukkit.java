// Bukkit API and server stand-in; see the README.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    public static File config;
    public static Map<String, Command> commands;
    private static Map<String, Player> players;
    private static List<Listener> listeners;

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static PluginManager getPluginManager() {
        return new PluginManager();
    }

    public static void main(String[] args) throws Exception {
        commands = new HashMap<>();
        players = new LinkedHashMap<>();
        listeners = new ArrayList<>();
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
        config = new File(args[0], "plugins/" + yml.getString("name") + "/config.yml");
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine()) {
            String[] w = in.nextLine().split(" ");
            if(w[0].equals("join")) {
                Player p = new Player();
                p.name = w[1];
                p.permissions = Arrays.asList(w).subList(2, w.length);
                players.put(w[1], p);
                for(Listener l : listeners) {
                    for(Method m : l.getClass().getMethods()) {
                        if(m.isAnnotationPresent(EventHandler.class)) {
                            // Every method marked EventHandler gets a join event whatever its
                            // parameter type, unlike Bukkit, which dispatches by each handler's
                            // declared event.
                            m.invoke(l, new PlayerJoinEvent(p));
                        }
                    }
                }
            } else {
                CommandSender sender = w.length > 1 ? players.get(w[0]) : s -> System.out.println("[CONSOLE] " + s);
                String label = w[w.length - 1].replace("/", "");
                String usage = yml.getString("commands." + label + ".usage");
                if(usage == null) {
                    sender.sendMessage("Unknown command.");
                } else if(!commands.get(label).executor.onCommand(sender, commands.get(label), label, new String[0])) {
                    sender.sendMessage(usage.replace("<command>", label));
                }
            }
        }
        plugin.onDisable();
    }

    public static class PluginManager {

        /**
         * The plugin argument is ignored; Bukkit ties each listener to its plugin.
         */
        public void registerEvents(Listener listener, JavaPlugin plugin) {
            listeners.add(listener);
        }
    }
}
