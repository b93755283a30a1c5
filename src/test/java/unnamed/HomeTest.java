/*
 * Walks home's menu: the first key only reveals it, each item opens its screen, and the last item
 * ends the MIDlet.
 */
package unnamed;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public final class HomeTest extends Phone {
    @Test
    public void theFirstKeyShowsTheMenuAndEachItemOpensItsScreen() throws Exception {
        this.home(-7);
        this.press(-2);
        Assert.assertTrue(this.canvas.getHudScreen().visible);
        Assert.assertEquals(Arrays.asList("开始游戏", "声音设置", "关于", "更多游戏", "退出游戏"), strings(this.canvas.current));
        // Down moves from index 0 to 声音设置 at index 1; -5 opens TARGETS[1], screen 7.
        this.press(-2, -5);
        Assert.assertTrue(this.canvas.current instanceof OptionScreen);
        // The home screen object keeps selected, so -7 back and one down reach 关于 at index 2, and
        // -6 acts like -5.
        this.press(-7, -2, -6);
        Assert.assertTrue(this.canvas.current instanceof AboutScreen);
        this.press(-7, -2, -5);
        Assert.assertTrue(this.canvas.current instanceof MoreScreen);
        // Three ups go from index 3 to index 0, 开始游戏.
        this.press(-7, -1, -1, -1, -5);
        Assert.assertTrue(this.canvas.current instanceof GameplayScreen);
    }

    @Test
    public void exitEndsTheMidletAndReleasesTheMusic() throws Exception {
        this.home(-6);
        // The first key shows the menu; up from the first item wraps to 退出游戏.
        this.press(-5, -1, -5);
        this.waitFor(this::ended);
        // Ending runs destroyApp, which releases the sound and clears musicOn and currentId.
        Assert.assertFalse(this.sound.musicOn);
        Assert.assertEquals(-1, this.sound.currentId);
    }
}
