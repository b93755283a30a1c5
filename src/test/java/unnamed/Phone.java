package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import ncyfk.MainMidlet;

import org.junit.After;
import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator's headless launcher; the tests press keys through its
 * canvas and end the game after each test.
 */
public abstract class Phone {
    protected GameCanvas canvas;
    protected final SoundManager sound = SoundManager.getInstance();

    protected final void start() throws Exception {
        // The old instance is kept so the wait sees the new MIDlet, not the one from the previous
        // test.
        final MainMidlet old = MainMidlet.getInstance();
        // The system class loader lets the test and the MIDlet share classes and statics, such as
        // SoundManager's instance. 240x320 is the target phone's size.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "ncyfk.MainMidlet"});
        // The display's current is set only after startApp has built the canvas.
        this.waitFor(() -> MainMidlet.getInstance() != old && Display.getDisplay(MainMidlet.getInstance()).getCurrent() != null);
        this.canvas = (GameCanvas) Display.getDisplay(MainMidlet.getInstance()).getCurrent();
    }

    /**
     * Starts the game, answers the music prompt with key and waits until the logo hands over to home.
     */
    protected final void home(final int key) throws Exception {
        this.start();
        this.press(key);
        this.waitFor(() -> this.canvas.current instanceof HudScreen);
        // The logo hides home's menu just after switching to it.
        Thread.sleep(100L);
    }

    /**
     * Presses keys on the canvas from the phone's event thread, as the phone does, and waits for them.
     */
    protected final void press(final int... keys) throws Exception {
        // One latch covers the whole batch, since every key runs in a single callSerially.
        final CountDownLatch handled = new CountDownLatch(1);
        Display.getDisplay(MainMidlet.getInstance()).callSerially(() -> {
            for (int key : keys) {
                this.canvas.keyPressed(key);
            }
            handled.countDown();
        });
        // After 5 s the test goes on even if the keys were not handled.
        handled.await(5L, TimeUnit.SECONDS);
    }

    protected final boolean ended() {
        // The game has ended once the emulator's current MIDlet is no longer this one.
        return MIDletBridge.getCurrentMIDlet() != MainMidlet.getInstance();
    }

    protected final void waitFor(final Callable<Boolean> condition) throws Exception {
        // Waits up to 500 x 20 ms = 10 s; the final assert fails if the condition is still false.
        for (int i = 0; i < 500 && !condition.call(); ++i) {
            Thread.sleep(20L);
        }
        Assert.assertTrue(condition.call());
    }

    /**
     * The strings that screen draws, in order.
     */
    protected static List<String> strings(final Screen screen) {
        final List<String> out = new ArrayList<String>();
        // Only drawn strings are recorded; the other drawing calls do nothing.
        screen.render(new Graphics() {
            public void drawString(final String s, final int x, final int y, final int anchor) {
                out.add(s);
            }

            public void drawImage(final Image image, final int x, final int y, final int anchor) {
            }

            public void drawRegion(final Image image, final int srcX, final int srcY, final int w, final int h, final int transform, final int x, final int y, final int anchor) {
            }

            public void fillRect(final int x, final int y, final int w, final int h) {
            }

            public void setColor(final int color) {
            }
        });
        return out;
    }

    @After
    public final void end() throws Exception {
        // Every test must have called start, or canvas is null here. Waiting keeps the next test's
        // start from finding this MIDlet.
        this.canvas.exiting = true;
        this.waitFor(this::ended);
    }
}
