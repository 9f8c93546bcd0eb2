/*
 * Drives the Vanish plugin through the stub server: each test feeds scripted join and command
 * lines on standard input and compares everything printed with an expected transcript, using a
 * fresh temporary folder as the server root.
 */
package de.welmedex.vanish;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class VanishTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // & in expected: the section sign.
    private void check(String input, String expected) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Both streams are swapped before main runs, because main reads input until it ends and
        // prints every message to standard output.
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        Bukkit.main(new String[] {folder.getRoot().getPath()});
        assertEquals(expected.replace('&', '\u00a7'), bytes.toString("UTF-8"));
    }

    @Test
    public void vanishToggles() throws Exception {
        check("join Alice vanish.use\njoin Bob\njoin Carol vanish.see\nAlice /v\nAlice /v",
                "Bob no longer sees Alice\n[Alice] &7[Vanish] &aVanished.\nBob sees Alice again\n[Alice] &7[Vanish] &aVisible.\n");
    }

    @Test
    public void noPermission() throws Exception {
        check("join Alice\njoin Bob\nBob /v", "[Bob] &7[Vanish] &cNo permission.\n");
    }

    @Test
    public void consoleGetsUsage() throws Exception {
        // A one-word line comes from the console, so the executor must return false and only the
        // usage line is printed.
        check("/v", "[CONSOLE] /v\n");
    }

    @Test
    public void joinerLackingSee() throws Exception {
        check("join Alice vanish.use\nAlice /v\njoin Carol vanish.see\njoin Dave", "[Alice] &7[Vanish] &aVanished.\nDave no longer sees Alice\n");
    }

    @Test
    public void ownerConfig() throws Exception {
        File config = new File(folder.newFolder("plugins", "Vanish"), "config.yml");
        Files.write(config.toPath(), "prefix: '&4Own '".getBytes());
        check("join Bob\nBob /v", "[Bob] &4Own &cNo permission.\n");
        // The plugin must save its config before main returns, leaving exited in that file.
        assertTrue(new String(Files.readAllBytes(config.toPath())).contains("exited"));
    }
}
