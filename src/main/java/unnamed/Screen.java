package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One screen of the game. The canvas updates, draws and hands keys to the current screen.
 */
public abstract class Screen {
    protected GameCanvas canvas;
    // The screen that was current when this one was switched to.
    protected Screen previous;

    public Screen(final GameCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Makes this screen the current one.
     */
    public void show() {
        // Overrides call this first, so the screen is current before their own work.
        this.canvas.current = this;
    }

    public abstract void update();

    public abstract void handleKey(int keyCode);

    public abstract void render(Graphics graphics);

    /**
     * ScreenManager.releaseScreen calls this before it drops the screen.
     */
    public abstract void releaseImages();
}
