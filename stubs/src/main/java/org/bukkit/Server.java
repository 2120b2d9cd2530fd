// Stand-in for the Bukkit server: loads one plug-in jar, keeps one world and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.TextDisplay;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.world.StructureGrowEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private static final String USAGE = "place X Y Z MATERIAL [BIOME] | break X Y Z | grow X Y Z | time T"
            + " | wait S | look X Y Z | unload X Z | stop";

    private final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // Usage: java -jar bukkit-standin.jar plugins/<plugin>.jar (a folder of classes works too).
    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]).getAbsoluteFile();
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        PluginDescriptionFile description;
        try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(yml);
        }
        Server server = new Server();
        Bukkit.server = server;
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(description, new File(jar.getParentFile(), description.getName()));
        plugin.onEnable();

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.isBlank()) continue;
            try {
                server.command(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("? " + e.getMessage() + "\n  " + USAGE);
            }
        }
        plugin.onDisable();
    }

    private void command(String[] words) {
        switch (words[0]) {
            case "place" -> {
                Biome biome = words.length > 5 ? Biome.valueOf(words[5].toUpperCase()) : Biome.PLAINS;
                Block block = new Block(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                        Integer.parseInt(words[3]), biome);
                block.setBlockData(Material.valueOf(words[4].toUpperCase()).createBlockData());
                world.blocks.put(block.getLocation(), block);
                pluginManager.callEvent(new BlockPlaceEvent(block));
            }
            case "break" -> {
                Block block = blockAt(words);
                pluginManager.callEvent(new BlockBreakEvent(block));
                block.setBlockData(Material.AIR.createBlockData());
            }
            case "grow" -> grow(blockAt(words));
            case "time" -> world.time = Long.parseLong(words[1]) % 24000;
            case "wait" -> {
                for (long tick = Long.parseLong(words[1]) * 20; tick > 0; tick--) {
                    scheduler.tick();
                    world.time = (world.time + 1) % 24000;
                }
            }
            case "look" -> {
                Block block = blockAt(words);
                String age = block.getBlockData() instanceof Ageable crop
                        ? " age " + crop.getAge() + "/" + crop.getMaximumAge() : "";
                TextDisplay display = world.displays.get(block.getLocation().add(0.5, 1.0, 0.5));
                System.out.println(block.getType() + age + " in " + block.getBiome() + ", sky light "
                        + block.getLightFromSky() + ", display: "
                        + (display == null || display.isDead() ? "none" : display.getText()));
            }
            case "unload" -> world.unload(Integer.parseInt(words[1]) >> 4, Integer.parseInt(words[2]) >> 4);
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    private Block blockAt(String[] words) {
        return new Location(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                Integer.parseInt(words[3])).getBlock();
    }

    // One random growth tick: a crop gains an age, a sapling becomes a log, unless a listener cancels.
    // Sugar cane grows a new cane into the air above it, and the event names that block.
    private void grow(Block block) {
        Material type = block.getType();
        BlockData data = block.getBlockData();
        Event event;
        Material grown = type;
        if (type == Material.SUGAR_CANE) {
            // The cane always grows into the block above here, whatever stands there and however
            // tall the stalk is. A Bukkit server grows it only into air and to at most three
            // blocks high.
            block = block.getRelative(0, 1, 0);
            event = new BlockGrowEvent(block);
            data = type.createBlockData();
        } else if (data instanceof Ageable crop) {
            event = new BlockGrowEvent(block);
            // A crop already at its maximum age still raises a grow event here and reports growing
            // to that same age. A Bukkit server raises no grow event for a fully grown crop.
            crop.setAge(Math.min(crop.getAge() + 1, crop.getMaximumAge()));
        } else if (type.name().endsWith("_SAPLING") || type == Material.MANGROVE_PROPAGULE) {
            // A sapling turns straight into one log here. A Bukkit server first steps the
            // sapling's stage and only on a later tick grows a whole tree.
            event = new StructureGrowEvent(block.getLocation());
            grown = Material.valueOf(type.name().replaceAll("_SAPLING|_PROPAGULE", "_LOG"));
            data = grown.createBlockData();
        } else {
            System.out.println(type + " does not grow");
            return;
        }
        pluginManager.callEvent(event);
        if (((Cancellable) event).isCancelled()) {
            System.out.println(type + " growth cancelled");
            return;
        }
        block.setBlockData(data);
        System.out.println(type + " grew" + (data instanceof Ageable crop ? " to age " + crop.getAge() : " into " + grown));
    }
}
