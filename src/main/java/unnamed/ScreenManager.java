package unnamed;

/**
 * The screen table: builds the screen for an id on first use and keeps it until releaseScreen drops it.
 */
public final class ScreenManager {
    private GameCanvas canvas;
    private Screen[] screens;

    public ScreenManager(final GameCanvas canvas) {
        this.canvas = canvas;
        // Slots for ids 0 to 8; ids 1 and 2 never get a screen.
        this.screens = new Screen[9];
    }

    public final Screen getScreen(final byte id) {
        // A null from createScreen leaves the slot empty, so getScreen returns null for ids 1 and
        // 2.
        if (this.screens[id] == null) {
            this.screens[id] = this.createScreen(id);
        }
        return this.screens[id];
    }

    private Screen createScreen(final byte id) {
        switch (id) {
            case 0:
                return new LogoScreen(this.canvas);
            case 3:
                return new HudScreen(this.canvas);
            case 4:
                return new AboutScreen(this.canvas);
            case 5:
                return new MoreScreen(this.canvas);
            case 6:
                return new SoundSettingScreen(this.canvas);
            case 7:
                return new OptionScreen(this.canvas);
            case 8:
                return new GameplayScreen(this.canvas);
            default:
                return null;
        }
    }

    /**
     * Releases the screen held at id and empties its slot, so the next switch builds it anew.
     */
    public final void releaseScreen(final byte id) {
        // Releasing an empty slot does nothing.
        if (this.screens[id] != null) {
            this.screens[id].releaseImages();
            this.screens[id] = null;
        }
    }
}
