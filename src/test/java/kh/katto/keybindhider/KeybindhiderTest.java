package kh.katto.keybindhider;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeybindhiderTest {
    /**
     * The stub's config directory is "config", so this resolves to config/keybindhider.json under
     * the working directory.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("keybindhider.json");

    @BeforeEach
    void clean() throws Exception {
        Files.deleteIfExists(FILE);
    }

    private static String start(final String json) throws Exception {
        if (json != null)
            Files.writeString(FILE, json);
        final PrintStream err = System.err;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is swapped for a buffer so the output can be searched. The finally
        // restores it even when start-up throws, as in the symbolic-link test.
        System.setErr(new PrintStream(log));
        try {
            Main.main(null);
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    private static List<String> allowed() {
        return Arrays.stream(Config.getAllowedKeyBindings()).map(class_304::method_1431).toList();
    }

    @Test
    void startWritesDefaultsAndHidesNothing() throws Exception {
        start(null);
        assertEquals("{\n  \"hiddenCategories\": [],\n  \"hiddenKeybinds\": [],\n  \"consoleLogs\": false\n}",
                Files.readString(FILE));
        assertEquals(List.of("key.forward", "key.jump", "key.inventory", "key.chat", "key.screenshot"), allowed());
    }

    @Test
    void hidesListedCategoryAndKeyExactly() throws Exception {
        start("{\"hiddenCategories\": [\"key.categories.movement\"], \"hiddenKeybinds\": [\"key.chat\"]}");
        // Hiding the movement category drops forward and jump, and hiding key.chat drops that one
        // binding.
        assertEquals(List.of("key.inventory", "key.screenshot"), allowed());
        // Category matching is expected to be case-sensitive.
        assertFalse(Config.getInstance().isCategoryHidden("KEY.CATEGORIES.MOVEMENT"));
    }

    @Test
    void missingKeysKeepDefaultsAndAreWrittenBack() throws Exception {
        start("{\"hiddenKeybinds\": [\"key.chat\"]}");
        assertEquals("{\n  \"hiddenCategories\": [],\n  \"hiddenKeybinds\": [\n    \"key.chat\"\n  ],\n"
                + "  \"consoleLogs\": false\n}", Files.readString(FILE));
        // An empty file and a null list only need to start without throwing. Nothing is asserted
        // about the result.
        start("");
        start("{\"hiddenKeybinds\": null}");
    }

    @Test
    void clientStartedLogsHidingOnlyWhenEnabled() throws Exception {
        assertTrue(start("{\"hiddenKeybinds\": [\"key.chat\"], \"consoleLogs\": true}")
                .contains("Hiding keybind \"key.chat\" in category \"key.categories.multiplayer\"."));
        // With consoleLogs absent, its default of false applies, so nothing about hiding is
        // printed.
        assertFalse(start("{\"hiddenKeybinds\": [\"key.chat\"]}").contains("Hiding"));
    }

    @Test
    void linkToMissingFileIsNotOverwritten() throws Exception {
        Files.createSymbolicLink(FILE, Path.of("missing.json"));
        // Start-up must fail rather than write defaults through the link to a missing file, and
        // the link itself must survive.
        assertThrows(RuntimeException.class, () -> start(null));
        assertTrue(Files.isSymbolicLink(FILE));
    }
}
