/*
 * Checks that More's -6 hands a link to the phone and ends the game.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.microemu.app.ui.Message;

public final class MoreScreenTest extends Phone {
    @Test
    public void fromHomeTheLinkGoesToThePhoneAndTheGameEnds() throws Exception {
        // The headless phone reports each platformRequest as a message.
        final List<String> messages = new ArrayList<String>();
        Message.addListener((level, title, text, throwable) -> messages.add(text));
        this.home(-7);
        // With the menu shown, three downs reach 更多游戏 at index 3, which opens screen 5.
        this.press(-5, -2, -2, -2, -5);
        Assert.assertTrue(this.canvas.current instanceof MoreScreen);
        this.press(-6);
        this.waitFor(this::ended);
        this.waitFor(() -> messages.toString().contains("http://wap.games.example"));
    }
}
