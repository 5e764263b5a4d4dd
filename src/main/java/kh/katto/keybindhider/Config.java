/*
 * Holds the lists of hidden categories and hidden keybind keys, plus a logging flag, and stores
 * them as pretty-printed JSON in keybindhider.json in the Fabric config directory. loadConfig
 * writes this object's defaults if the file is missing, reads the file back, copies its values
 * into this instance and rewrites the file. getAllowedKeyBindings goes through the shared instance
 * reached via Keybindhider. It therefore needs onInitializeClient to have set that instance first.
 */
package kh.katto.keybindhider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Objects;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;

public class Config {
    private ArrayList<String> hiddenCategories = new ArrayList<>();
    private ArrayList<String> hiddenKeybinds = new ArrayList<>();
    private boolean consoleLogs = false;

    public static Config getInstance() {
        return Keybindhider.getInstance().getConfig();
    }

    public boolean isCategoryHidden(final String category) {
        return hiddenCategories.contains(category);
    }

    public boolean isKeybindHidden(final String keybind) {
        return hiddenKeybinds.contains(keybind);
    }

    /**
     * A binding is hidden if either its category or its key string is listed; both checks use
     * List.contains, so matches are exact and case-sensitive.
     */
    public boolean isKeybindHidden(final class_304 keyBinding) {
        return isCategoryHidden(keyBinding.method_1423()) || isKeybindHidden(keyBinding.method_1431());
    }

    public boolean isConsoleLogsEnabled() {
        return consoleLogs;
    }

    public void loadConfig() {
        final Path path = FabricLoader.getInstance().getConfigDir().resolve("keybindhider.json");
        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        if (!Files.exists(path, LinkOption.NOFOLLOW_LINKS))
            saveDefaultConfig(path, gson);

        try {
            // If Gson yields null for the file contents, this instance stands in, so every field
            // keeps its current value.
            final Config config = Objects.requireNonNullElse(gson.fromJson(Files.readString(path), Config.class), this);
            // A list written as null in the file keeps the current list, so the later contains
            // calls never see a null list.
            this.hiddenCategories = Objects.requireNonNullElse(config.hiddenCategories, hiddenCategories);
            this.hiddenKeybinds = Objects.requireNonNullElse(config.hiddenKeybinds, hiddenKeybinds);
            this.consoleLogs = config.consoleLogs;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Rewriting after the load puts any keys absent from the file back into it with their
        // current values.
        saveConfig();
    }

    public void saveConfig() {
        final Path path = FabricLoader.getInstance().getConfigDir().resolve("keybindhider.json");
        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            Files.writeString(path, gson.toJson(this));
            // Each call to saveConfig registers one more client-start listener, and each listener
            // recomputes the filtered list.
            ClientLifecycleEvents.CLIENT_STARTED.register(minecraftClient -> {
                Config.getAllowedKeyBindings();
            });
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void saveDefaultConfig(final Path path, final Gson gson) {
        try {
            Files.writeString(path, gson.toJson(this));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Walks the client's keyBindings array in order and keeps each entry that isKeybindHidden
     * rejects neither by category nor by key. For example, with hiddenKeybinds ["a"], only entries
     * whose key string is "a" are dropped. Logging per entry happens only when consoleLogs is
     * true.
     */
    public static class_304[] getAllowedKeyBindings() {
        final class_310 client = class_310.method_1551();
        final class_304[] keyBindings = client.field_1690.field_1839;
        final ArrayList<class_304> allowedKeyBindings = new ArrayList<>();

        for (final class_304 keyBinding : keyBindings) {
            final String category = keyBinding.method_1423();
            final String translationKey = keyBinding.method_1431();

            if (Config.getInstance().isConsoleLogsEnabled())
                Constants.LOG.info(String.format("Checking keybind \"%s\" in category \"%s\".", translationKey, category));

            if (Config.getInstance().isKeybindHidden(keyBinding)) {
                if (Config.getInstance().isConsoleLogsEnabled())
                    Constants.LOG.warn(String.format("Hiding keybind \"%s\" in category \"%s\".", translationKey, category));
            } else allowedKeyBindings.add(keyBinding);
        }
        class_304.method_1426();
        return allowedKeyBindings.toArray(new class_304[0]);
    }
}
