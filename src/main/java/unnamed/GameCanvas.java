package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import ncyfk.MainMidlet;

/**
 * The full-screen canvas. Its own thread runs the game loop: each tick the current screen updates,
 * then is drawn. Once exiting is set the loop ends and the MIDlet is destroyed.
 */
public final class GameCanvas extends Canvas implements Runnable {
    public ScreenManager screens;
    /**
     * Volatile because it is set from the key thread or from the tests, and read by the loop
     * thread.
     */
    public volatile boolean exiting;
    /**
     * Written by show on the key thread and read by the loop and by paint, so it is volatile.
     */
    volatile Screen current;

    public GameCanvas() {
        // Full-screen mode is set before the size is read, so Config gets the full-screen size.
        this.setFullScreenMode(true);
        Config.width = this.getWidth();
        Config.height = this.getHeight();
        Config.lineHeight = Font.getDefaultFont().getHeight();
        this.screens = new ScreenManager(this);
    }

    public final void run() {
        while (!this.exiting) {
            this.current.update();
            this.repaint();
            // Blocks until paint has run, so each tick is drawn before the next update.
            this.serviceRepaints();
            try {
                // This gives at most 20 ticks a second, fewer when update and paint take time.
                Thread.sleep(50L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        // destroyApp releases the sound before the phone is told the MIDlet is done.
        MainMidlet.getInstance().destroyApp(true);
        MainMidlet.getInstance().notifyDestroyed();
    }

    /**
     * Shows screen id, remembering the current screen as its previous one.
     */
    public final void switchScreen(final byte id) {
        // id must be one that ScreenManager builds: 0 or 3 to 8.
        final Screen screen = this.screens.getScreen(id);
        screen.previous = this.current;
        screen.show();
    }

    public final HudScreen getHudScreen() {
        // Relies on id 3 always building a HudScreen.
        return (HudScreen) this.screens.getScreen((byte) 3);
    }

    protected final void paint(final Graphics graphics) {
        this.current.render(graphics);
    }

    protected final void keyPressed(final int keyCode) {
        this.current.handleKey(keyCode);
    }

    /**
     * Draws the w x h part of image that starts at srcX, srcY with its top left corner at x, y.
     */
    public static final void drawClipped(final int x, final int y, final int w, final int h, final int srcX, final int srcY, final Image image, final Graphics graphics) {
        graphics.drawRegion(image, srcX, srcY, w, h, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
