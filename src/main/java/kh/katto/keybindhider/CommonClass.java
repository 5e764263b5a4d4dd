package kh.katto.keybindhider;

/**
 * Start-up that does not depend on the loader.
 */
public class CommonClass {
    /**
     * Only writes a start line to the shared mod logger.
     */
    public static void init() {
        Constants.LOG.info("Keybindhider is starting.");
    }
}
