/*
 * Checks the player handling: playing the loaded track again keeps it running, another track
 * closes it, and release clears the state so that play loads again.
 */
package unnamed;

import javax.microedition.media.Player;

import org.junit.Assert;
import org.junit.Test;

public final class SoundManagerTest extends Phone {
    @Test
    public void playKeepsTheSameTrackAndReleaseLetsItReload() throws Exception {
        this.home(-7);
        final Player menu = this.sound.createPlayer(SoundManager.MUSIC_MENU, -1);
        menu.start();
        // Same id as the created player: it stays started.
        this.sound.play(SoundManager.MUSIC_MENU, -1);
        Assert.assertEquals(Player.STARTED, menu.getState());
        // A different id closes the menu player.
        this.sound.play(SoundManager.MUSIC_GAME, -1);
        Assert.assertEquals(Player.CLOSED, menu.getState());
        Assert.assertEquals(SoundManager.MUSIC_GAME, this.sound.currentId);
        this.sound.release();
        Assert.assertFalse(this.sound.musicOn);
        Assert.assertEquals(-1, this.sound.currentId);
        // After release, play turns music back on and starts the track.
        this.sound.play(SoundManager.MUSIC_GAME, -1);
        Assert.assertTrue(this.sound.musicOn);
        Assert.assertEquals(Player.STARTED, this.sound.getState());
    }
}
