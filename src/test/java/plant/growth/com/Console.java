package plant.growth.com;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;

final class Console {
    static final Path CONFIG = Path.of("target/GlobalSystemPlantGrowth/config.yml");

    private Console() {
    }

    /**
     * Starts the stand-in server on the built classes, as the README starts it on the jar, feeds it
     * the lines and a stop, and returns what it printed. A null config leaves the bundled one.
     */
    static String run(String config, String... lines) throws Exception {
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\nstop\n").getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            Server.main(new String[] {"target/classes"});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(UTF_8);
    }

    /**
     * The outcome of each grow line, in order: grew or cancelled.
     */
    static List<String> growths(String printed) {
        return printed.lines().filter(line -> line.contains(" grew") || line.endsWith(" growth cancelled"))
                .map(line -> line.contains(" grew") ? "grew" : "cancelled").toList();
    }

    static int count(String printed, String text) {
        return printed.split(text, -1).length - 1;
    }
}
