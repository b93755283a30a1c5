/*
 * Shows a promotional page with two images loaded at construction and a back icon loaded on
 * demand. Whether the previous screen is a HudScreen decides what is drawn and where key code -7
 * goes. From a HudScreen it returns to screen 3; otherwise it sets the canvas's exiting flag. Key
 * code -6 asks the platform to open a web address and then also sets exiting.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import ncyfk.MainMidlet;

public final class MoreScreen extends Screen {
    private Image moreImage;
    private Image moreBottomImage;
    private Image backIcon;

    public MoreScreen(final GameCanvas canvas) {
        super(canvas);
        this.loadImages();
    }

    private boolean isFromHome() {
        return this.previous instanceof HudScreen;
    }

    private void loadImages() {
        try {
            this.moreImage = Image.createImage("/logo/more0.png");
            this.moreBottomImage = Image.createImage("/logo/more1.png");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads on first use, so the icon comes back after releaseImages clears it. The two main
     * images are loaded only by the constructor.
     */
    private Image getBackImage() {
        if (this.backIcon == null) {
            try {
                this.backIcon = Image.createImage("/logo/back.png");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return this.backIcon;
    }

    private void clearImages() {
        this.moreImage = null;
        this.moreBottomImage = null;
        this.backIcon = null;
    }

    @Override
    public final void update() {
    }

    @Override
    public final void handleKey(final int keyCode) {
        switch (keyCode) {
            case -6: {
                try {
                    MainMidlet.getInstance().platformRequest("http://wap.games.example");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Set whether or not platformRequest threw, so this key always ends with exiting
                // requested.
                this.canvas.exiting = true;
                break;
            }
            case -7: {
                if (this.isFromHome()) {
                    this.canvas.switchScreen((byte) 3);
                } else {
                    this.canvas.exiting = true;
                }
                break;
            }
        }
    }

    public final void render(final Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, 240, 320);
        // Both images are anchored at their bottom centre: the top image ends at the vertical
        // middle, and the bottom image ends 2 pixels above the bottom edge.
        graphics.drawImage(this.moreImage, Config.width >> 1, Config.height >> 1, Graphics.BOTTOM | Graphics.HCENTER);
        graphics.drawImage(this.moreBottomImage, Config.width >> 1, Config.height - 2, Graphics.BOTTOM | Graphics.HCENTER);
        if (this.isFromHome()) {
            graphics.drawImage(this.getBackImage(), Config.width - 13, Config.height - 15, Graphics.RIGHT | Graphics.BOTTOM);
        }
    }

    @Override
    public final void releaseImages() {
        this.clearImages();
    }
}
