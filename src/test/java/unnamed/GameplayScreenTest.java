/*
 * Checks that the game screen plays the game track only while music is on, and that its -7 opens
 * More, where another -7 ends the game.
 */
package unnamed;

import javax.microedition.media.Player;

import org.junit.Assert;
import org.junit.Test;

public final class GameplayScreenTest extends Phone {
    @Test
    public void theGameTrackPlaysAndMoreThenEndsTheGame() throws Exception {
        this.home(-6);
        // The first -5 shows the menu, and the second picks 开始游戏, which opens screen 8.
        this.press(-5, -5);
        Assert.assertTrue(this.canvas.current instanceof GameplayScreen);
        Assert.assertEquals(SoundManager.MUSIC_GAME, this.sound.currentId);
        Assert.assertEquals(Player.STARTED, this.sound.getState());
        this.press(-7);
        Assert.assertTrue(this.canvas.current instanceof MoreScreen);
        this.press(-7);
        this.waitFor(this::ended);
    }

    @Test
    public void noTrackPlaysWhileMusicIsOff() throws Exception {
        this.home(-7);
        this.press(-5, -5);
        Assert.assertTrue(this.canvas.current instanceof GameplayScreen);
        Assert.assertFalse(this.sound.musicOn);
        // show skips play while musicOn is false, so no track is loaded.
        Assert.assertEquals(-1, this.sound.currentId);
    }
}
