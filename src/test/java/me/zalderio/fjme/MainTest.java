package me.zalderio.fjme;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.Comparator;
import org.bukkit.Server;
import org.junit.jupiter.api.*;

/** Runs the plug-in in the stand-in server, as its console does, from an empty plugins folder. */
class MainTest {

    private static final Path DATA = Path.of("plugins", Main.pluginname);
    private static final String DEFAULT = "message: '&dPlayer &e$player&d is new on this server!'\n";
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Server server = new Server();

    @BeforeEach
    void start() throws Exception {
        if (Files.exists(DATA)) {
            // Reverse order puts each path before its parent, so each folder is already empty by
            // the time it is deleted.
            Files.walk(DATA).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        // Capture starts before start() so that anything the plug-in prints while enabling is
        // caught as well.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server.start();
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        // For example, a translated §dPlayer comes back as &dPlayer.
        return out.toString("UTF-8").replace('\u00a7', '&');
    }

    private static String config() throws IOException {
        return Files.readString(DATA.resolve("config.yml"));
    }

    @Test
    void enableSetsTheDefaultMessageOnce() throws Exception {
        assertEquals(DEFAULT, config());
        assertTrue(Files.isDirectory(DATA.resolve("ppdata")));
        run("fjme set Kept");
        out.reset();
        // A second enable over the same folder must keep the saved message and only report that
        // ppdata already exists.
        new Server().start();
        assertEquals("message: Kept\n", config());
        assertTrue(out.toString().contains("ppdata/ already exists!"));
    }

    @Test
    void consoleSet() throws Exception {
        // As the expected config shows, underscores in the argument turn into spaces.
        String said = run("fjme set &aWelcome_&b$player!");
        assertEquals("message: '&aWelcome &b$player!'\n", config());
        assertTrue(said.endsWith("&bExample: &aWelcome &bNotch!\n"), said);
    }

    @Test
    void playerSetNeedsThePermission() throws Exception {
        run("join Alice");
        assertEquals("[to Alice] You don't have permission for do this!\n", run("as Alice /fjme set Hi_$player"));
        assertEquals(DEFAULT, config());
        // The same command succeeds once Alice is op, with or without the leading slash.
        assertTrue(run("op Alice", "as Alice fjme set Hi_$player").endsWith("[to Alice] &bLive example: Hi Alice\n"));
        assertEquals("message: Hi $player\n", config());
    }

    @Test
    void wrongArgumentsGetTheUsage() throws Exception {
        for (String line : new String[] {"fjme", "fjme set", "fjme foo bar", "fjme set a b"}) {
            assertTrue(run(line).startsWith("&6[" + Main.pluginname + "] Usage: /fjme set <message>\n"), line);
        }
        assertEquals(DEFAULT, config());
    }

    @Test
    void firstJoinIsBroadcastOnce() throws Exception {
        String said = run("join Bob", "join Alice");
        assertTrue(said.contains("[to Bob] &dPlayer &eAlice&d is new on this server!\n"), said);
        assertTrue(said.endsWith("Player Alice is no longer a new player!\n"));
        assertTrue(Files.isDirectory(DATA.resolve("ppdata/Alice")));
        assertFalse(run("join Alice").contains("new"));
    }

    @Test
    void nullMessageSilencesJoins() throws Exception {
        run("fjme set NULL");
        assertEquals("", run("join Bob"));
        assertFalse(Files.exists(DATA.resolve("ppdata/Bob")));
    }
}
