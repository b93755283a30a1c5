/*
 * Drives the MIDlet's life cycle through the emulator: pausing stops the track, and a second
 * startApp resumes it on the same canvas.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import ncyfk.MainMidlet;

import org.junit.Assert;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletAccess;

public final class MainMidletTest extends Phone {
    @Test
    public void pauseStopsTheMusicAndResumePlaysItOnTheSameCanvas() throws Exception {
        this.home(-6);
        final MIDletAccess phone = MIDletBridge.getMIDletAccess(MainMidlet.getInstance());
        phone.pauseApp();
        Assert.assertEquals(Player.PREFETCHED, this.sound.getState());
        // The canvas already exists, so only the sound resumes; the display and home screen stay
        // as they were.
        phone.startApp();
        Assert.assertEquals(Player.STARTED, this.sound.getState());
        Assert.assertSame(this.canvas, Display.getDisplay(MainMidlet.getInstance()).getCurrent());
        Assert.assertTrue(this.canvas.current instanceof HudScreen);
    }
}
