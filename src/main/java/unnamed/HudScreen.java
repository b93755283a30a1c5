package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Home (screen 3). Shows its background alone while visible is false; the first key then shows the
 * menu, whose items open the game, Options, About and More, or leave the game.
 */
public final class HudScreen extends Screen {
    // The screens that the menu items open, in menu order; the last item has none and exits.
    private static final byte[] TARGETS = { 8, 7, 4, 5 };
    /**
     * While false only the background is drawn, and the next key just sets it.
     */
    public boolean visible;
    private Image[] images;
    private String[] items;
    private int selected;

    public HudScreen(final GameCanvas canvas) {
        super(canvas);
        this.images = new Image[2];
        this.items = new String[] {
            "开始游戏",
            "声音设置",
            "关于",
            "更多游戏",
            "退出游戏"
        };
    }

    /**
     * Loads home's image n on first use and keeps it.
     */
    public final Image getImage(final int n) {
        // A failed load leaves null, so the next call tries again.
        if (this.images[n] == null) {
            this.images[n] = ImageCache.loadImage(new StringBuffer("/hud/hud_").append(n).append(".png").toString());
        }
        return this.images[n];
    }

    /**
     * Showing home starts the track that is loaded, if any.
     */
    public final void show() {
        super.show();
        SoundManager.getInstance().resume();
    }

    @Override
    public final void update() {
    }

    @Override
    public final void handleKey(final int keyCode) {
        if (!this.visible) {
            this.visible = true;
            // The revealing key is used up and selects nothing.
            return;
        }
        switch (keyCode) {
            case -1: {
                // Adding length - 1 instead of subtracting 1 keeps the value non-negative: from 0
                // with 5 items, (0 + 4) % 5 = 4, the exit item.
                this.selected = (this.selected + this.items.length - 1) % this.items.length;
                break;
            }
            case -2: {
                this.selected = (this.selected + 1) % this.items.length;
                break;
            }
            // -5 and -6 both pick the selected item.
            case -5:
            case -6: {
                // The item past the end of TARGETS (index 4) exits, so TARGETS must stay one
                // shorter than items.
                if (this.selected < TARGETS.length) {
                    this.canvas.switchScreen(TARGETS[this.selected]);
                } else {
                    this.canvas.exiting = true;
                }
                break;
            }
        }
    }

    public final void render(final Graphics graphics) {
        graphics.drawImage(ImageCache.getInstance().getImage((byte) 0), 0, 0, 0);
        if (this.visible) {
            for (int i = 0; i < this.items.length; ++i) {
                graphics.setColor(i == this.selected ? 16776960 : 16777215);
                // The middle item (i = 2) sits on the screen's centre line. With height 320 and
                // lineHeight 16, the rows' bottoms fall at 116, 138, 160, 182 and 204.
                graphics.drawString(this.items[i], Config.width >> 1, (Config.height >> 1) + (i - 2) * (Config.lineHeight + 6), Graphics.BOTTOM | Graphics.HCENTER);
            }
        }
    }

    @Override
    public final void releaseImages() {
        // Both images are loaded again on their next getImage.
        this.images = new Image[2];
    }
}
