// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {

    private File file = Bukkit.config;
    private YamlConfiguration config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();

    public void onEnable() {
    }

    public void onDisable() {
    }

    public YamlConfiguration getConfig() {
        // Reloads defaults on each call; Bukkit loads them once.
        config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
        return config;
    }

    public void saveConfig() {
        file.getParentFile().mkdirs();
        try {
            config.save(file);
        } catch(IOException e) {
            // Bukkit logs a failed save rather than throwing.
            throw new RuntimeException(e);
        }
    }

    public Command getCommand(String name) {
        return Bukkit.commands.computeIfAbsent(name, n -> new Command());
    }
}
