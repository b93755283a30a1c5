package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The game screen (8). The farm play itself is not part of these files: it shows a plain field and
 * plays the game track while music is on.
 */
public final class GameplayScreen extends Screen {
    public GameplayScreen(final GameCanvas canvas) {
        super(canvas);
    }

    public final void show() {
        super.show();
        // With music off no track is loaded, so currentId stays -1.
        if (SoundManager.getInstance().musicOn) {
            SoundManager.getInstance().play(SoundManager.MUSIC_GAME, -1);
        }
    }

    @Override
    public final void update() {
    }

    @Override
    public final void handleKey(final int keyCode) {
        switch (keyCode) {
            // -6 matches the 设置 label at the bottom left and opens Options; -7 matches 更多 at the
            // bottom right and opens More.
            case -6: {
                this.canvas.switchScreen((byte) 7);
                break;
            }
            case -7: {
                this.canvas.switchScreen((byte) 5);
                break;
            }
        }
    }

    public final void render(final Graphics graphics) {
        // 0x339933 green field, then white (0xFFFFFF) text.
        graphics.setColor(3381555);
        graphics.fillRect(0, 0, Config.width, Config.height);
        graphics.setColor(16777215);
        // Bottom anchors put the labels 8 px above the screen's bottom edge.
        graphics.drawString("设置", 4, Config.height - 8, Graphics.LEFT | Graphics.BOTTOM);
        graphics.drawString("更多", Config.width - 4, Config.height - 8, Graphics.RIGHT | Graphics.BOTTOM);
    }

    @Override
    public final void releaseImages() {
    }
}
