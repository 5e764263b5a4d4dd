package kh.katto.keybindhider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Values shared by the whole mod.
 */
public class Constants {
    /**
     * One named logger, so every class logs under "keybindhider".
     */
    public static final Logger LOG = LoggerFactory.getLogger("keybindhider");
}
