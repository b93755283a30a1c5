/*
 * Asks whether to turn music on, then moves to screen 0 either way. Key code -6 prepares a looping
 * menu-music player without starting it and marks music on. Key code -7 sets volume to 0 and
 * releases cached image 0. The question and both answers are drawn over the cached background once
 * timer has reached 40.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SoundSettingScreen extends Screen {
    private String[] options;
    private int timer;

    public SoundSettingScreen(final GameCanvas canvas) {
        super(canvas);
        this.options = new String[] {
            "是否开启音乐",
            "是",
            "否"
        };
        // timer starts at 41, already past the 40 that handleKey and render wait for; update
        // counts up only while timer is below 40.
        this.timer = 41;
    }

    @Override
    public final void releaseImages() {
        ImageCache.getInstance().releaseImage((byte) 0);
    }

    @Override
    public final void update() {
        if (this.timer < 40) {
            ++this.timer;
        }
    }

    @Override
    public final void handleKey(final int keyCode) {
        switch (keyCode) {
            case -6: {
                if (this.timer >= 40) {
                    // The player is left prefetched and not started here; prefetched is the state
                    // LogoScreen checks before it leaves.
                    SoundManager.getInstance().createPlayer(SoundManager.MUSIC_MENU, -1);
                    SoundManager.getInstance().musicOn = true;
                    this.canvas.switchScreen((byte) 0);
                    break;
                }
            }
            case -7: {
                if (this.timer >= 40) {
                    SoundManager.getInstance().volume = 0;
                    this.releaseImages();
                    this.canvas.switchScreen((byte) 0);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void render(final Graphics graphics) {
        graphics.drawImage(ImageCache.getInstance().getImage((byte)0), 0, 0, 0);
        GameCanvas.drawClipped(16, 70, 207, 60, 0, 54, this.canvas.getHudScreen().getImage(1), graphics);
        if (this.timer >= 40) {
            // The labels sit above the soft keys.
            graphics.setColor(16777215);
            graphics.drawString(this.options[0], Config.width >> 1, Config.height - 60, Graphics.BOTTOM | Graphics.HCENTER);
            graphics.drawString(this.options[1], 4, Config.height - 8, Graphics.LEFT | Graphics.BOTTOM);
            graphics.drawString(this.options[2], Config.width - 4, Config.height - 8, Graphics.RIGHT | Graphics.BOTTOM);
        }
    }
}
