/*
 * Checks the Options screen from home and from the game: -4 raises the volume, -3 lowers it, and
 * the track started depends on where Options was opened.
 */
package unnamed;

import javax.microedition.media.Player;

import org.junit.Assert;
import org.junit.Test;

public final class OptionScreenTest extends Phone {
    @Test
    public void fromHomeTheVolumeStaysInBoundsAndZeroReleasesTheMusic() throws Exception {
        this.home(-7);
        // Menu shown, then down to 声音设置, which opens screen 7.
        this.press(-2, -2, -5);
        final Screen options = this.canvas.current;
        // With music off, one step up gives volume 1 and starts the menu track.
        this.press(-4);
        Assert.assertEquals(1, this.sound.volume);
        Assert.assertEquals(SoundManager.MUSIC_MENU, this.sound.currentId);
        Assert.assertEquals(Player.STARTED, this.sound.getState());
        // Twelve steps each way show that the volume stops at 10 and at 0.
        for (int i = 0; i < 12; ++i) {
            this.press(-4);
        }
        Assert.assertEquals(10, this.sound.volume);
        for (int i = 0; i < 12; ++i) {
            this.press(-3);
        }
        Assert.assertEquals(0, this.sound.volume);
        // Leaving at volume 0 turns music off, and screen 7 is built anew on the next call.
        this.press(-7);
        Assert.assertFalse(this.sound.musicOn);
        Assert.assertTrue(this.canvas.current instanceof HudScreen);
        Assert.assertNotSame(options, this.canvas.screens.getScreen((byte) 7));
    }

    @Test
    public void fromTheGameItStartsTheGameTrackAndBackReturnsToTheGame() throws Exception {
        this.home(-7);
        // -5, -5 opens the game; its -6 then opens Options with the game as its previous screen.
        this.press(-5, -5, -6);
        Assert.assertTrue(this.canvas.current instanceof OptionScreen);
        this.press(-4);
        Assert.assertEquals(SoundManager.MUSIC_GAME, this.sound.currentId);
        Assert.assertEquals(Player.STARTED, this.sound.getState());
        // Back goes to the previous screen, the game.
        this.press(-7);
        Assert.assertTrue(this.canvas.current instanceof GameplayScreen);
        Assert.assertTrue(this.sound.musicOn);
    }
}
