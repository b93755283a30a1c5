/*
 * Checks the boot path: start shows the music prompt, either answer moves to the logo, and the
 * logo hands over to home once the chosen track is ready.
 */
package unnamed;

import java.util.Arrays;

import javax.microedition.media.Player;

import org.junit.Assert;
import org.junit.Test;

public final class BootTest extends Phone {
    @Test
    public void startShowsTheMusicPrompt() throws Exception {
        this.start();
        Assert.assertTrue(this.canvas.current instanceof SoundSettingScreen);
        Assert.assertEquals(Arrays.asList("是否开启音乐", "是", "否"), strings(this.canvas.current));
    }

    @Test
    public void yesLoadsTheMenuTrackAndTheLogoHandsOverToHome() throws Exception {
        this.start();
        final Screen prompt = this.canvas.current;
        // -6 answers yes. The menu track is loaded but not yet started.
        this.press(-6);
        final Screen logo = this.canvas.current;
        Assert.assertTrue(logo instanceof LogoScreen);
        Assert.assertTrue(this.sound.musicOn);
        Assert.assertEquals(SoundManager.MUSIC_MENU, this.sound.currentId);
        Assert.assertEquals(Player.PREFETCHED, this.sound.getState());
        this.waitFor(() -> this.canvas.current instanceof HudScreen);
        // Gives the logo time to hide home's menu before the check.
        Thread.sleep(100L);
        Assert.assertFalse(this.canvas.getHudScreen().visible);
        // getScreen builds a new screen only for an empty slot, so different objects show that
        // both slots were released on the way to home.
        Assert.assertNotSame(prompt, this.canvas.screens.getScreen((byte) 6));
        Assert.assertNotSame(logo, this.canvas.screens.getScreen((byte) 0));
        // Showing home resumes the loaded track.
        Assert.assertEquals(Player.STARTED, this.sound.getState());
    }

    @Test
    public void noSetsTheVolumeToZeroAndTheLogoHandsOverWithoutMusic() throws Exception {
        this.start();
        // -7 answers no.
        this.press(-7);
        Assert.assertTrue(this.canvas.current instanceof LogoScreen);
        Assert.assertEquals(0, this.sound.volume);
        Assert.assertFalse(this.sound.musicOn);
        this.waitFor(() -> this.canvas.current instanceof HudScreen);
    }

    @Test
    public void theLogoWaitsUntilTheTrackIsPrefetched() throws Exception {
        this.start();
        this.press(-6);
        // Started, the track is past PREFETCHED, and the logo is still shown five seconds later;
        // stopping the track lets it hand over.
        this.sound.resume();
        Thread.sleep(5000L);
        Assert.assertTrue(this.canvas.current instanceof LogoScreen);
        this.sound.stop();
        this.waitFor(() -> this.canvas.current instanceof HudScreen);
    }
}
