package unnamed;

/**
 * The canvas's size (240x320 on the target phone) and the default font's line height, set when
 * the canvas is built.
 */
public final class Config {
    /**
     * These are zero until GameCanvas's constructor runs, and every render reads them.
     */
    public static int width;
    public static int height;
    public static int lineHeight;
}
