/*
 * Starts the game. On first start it builds the canvas and switches to screen 6 before the loop
 * thread starts, because run calls current.update() at once. Later starts only resume the sound;
 * pausing stops it and destroying releases it.
 */
package ncyfk;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;
import unnamed.SoundManager;

/**
 * The MIDlet the phone starts: builds the game canvas once and starts it on the music prompt.
 */
public final class MainMidlet extends MIDlet {
    /**
     * The canvas loop uses this to destroy and end the MIDlet once exiting is set.
     */
    private static MainMidlet instance;
    private GameCanvas canvas;

    public MainMidlet() {
        instance = this;
    }

    public static MainMidlet getInstance() {
        return instance;
    }

    protected final void startApp() {
        // A null canvas marks the first start.
        if (this.canvas == null) {
            this.canvas = new GameCanvas();
            this.canvas.switchScreen((byte) 6);
            Display.getDisplay(this).setCurrent(this.canvas);
            new Thread(this.canvas).start();
        } else {
            SoundManager.getInstance().resume();
        }
    }

    protected final void pauseApp() {
        SoundManager.getInstance().stop();
    }

    public final void destroyApp(final boolean unconditional) {
        SoundManager.getInstance().release();
    }
}
