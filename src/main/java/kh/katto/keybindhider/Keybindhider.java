/*
 * Fabric client entry point that owns the single Config, publishes itself through a static
 * instance, runs CommonClass.init, then loads the config.
 */
package kh.katto.keybindhider;

import net.fabricmc.api.ClientModInitializer;

public class Keybindhider implements ClientModInitializer {
    private static Keybindhider INSTANCE;
    private final Config config;

    public Keybindhider() {
        this.config = new Config();
    }

    @Override
    public void onInitializeClient() {
        // INSTANCE is set before loadConfig because Config.getInstance reaches the config through
        // it.
        INSTANCE = this;
        CommonClass.init();
        config.loadConfig();
    }

    public static Keybindhider getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }
}
