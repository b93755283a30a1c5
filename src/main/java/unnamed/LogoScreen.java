/*
 * Plays a timed logo animation over a cached background and then moves to screen 3. update
 * advances two counters: frame steps through the sequence and cycle drives a three-image rotation.
 * render chooses what to draw from those two values alone. Images load on first draw into a
 * nine-slot array, and releaseImages drops them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public final class LogoScreen extends Screen {
    /**
     * Nine slots, indexed by the n in /logo/Logo_n.png; each stays null until it is first
     * requested.
     */
    private Image[] logoImages;
    private int frame;
    private byte cycle;

    public LogoScreen(final GameCanvas canvas) {
        super(canvas);
        this.cycle = 0;
        this.frame = 0;
    }

    /**
     * A failed load prints the index and leaves the slot null, so the next call for that index
     * tries again.
     */
    private Image loadImage(final int n) {
        if (this.logoImages == null) {
            this.logoImages = new Image[9];
        }
        if (this.logoImages[n] == null) {
            try {
                this.logoImages[n] = Image.createImage(new StringBuffer("/logo/Logo_").append(n).append(".png").toString());
            } catch (Exception ex) {
                System.out.println(new StringBuffer("logo加载图片出错：   ").append(n).toString());
                ex.printStackTrace();
            }
        }
        return this.logoImages[n];
    }

    public final void update() {
        // frame rises by one per update up to 8 without touching cycle. At 8 it holds while cycle
        // counts from 0 to 19 over 19 updates, and only then does frame move to 9. After that both
        // rise together on each update, e.g. frame 9 with cycle 19, then frame 10 with cycle 20.
        if (this.frame != 8) {
            if (++this.frame > 8) {
                ++this.cycle;
            }
        } else if (++this.cycle > 18) {
            ++this.frame;
        }
        // Leaves only after frame 60, and only when music is off or the player is PREFETCHED.
        if (this.frame > 60 && (!SoundManager.getInstance().musicOn || SoundManager.getInstance().getState() == Player.PREFETCHED)) {
            // Both releaseScreen calls run before switchScreen(3), and the HUD is hidden afterwards.
            this.canvas.screens.releaseScreen((byte) 6);
            this.canvas.screens.releaseScreen((byte) 0);
            this.canvas.switchScreen((byte) 3);
            this.canvas.getHudScreen().visible = false;
        }
    }

    @Override
    public final void handleKey(final int keyCode) {
    }

    public final void render(final Graphics graphics) {
        graphics.drawImage(ImageCache.getInstance().getImage((byte) 0), 0, 0, 0);
        // Image 2 is drawn at the screen centre on every frame as a base layer. Anchor 3 is
        // HCENTER | VCENTER, and every image in this method uses it.
        graphics.drawImage(this.loadImage(2), Config.width >> 1, Config.height >> 1, 3);
        // Frames 0 to 3 show images 3, 4 and 5 in three columns at x offsets -53, -1 and +51 from
        // the centre. Frames 4 to 7 draw them 15 pixels lower.
        if (this.frame <= 3) {
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 53, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(4), (Config.width >> 1) - 1, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(5), (Config.width >> 1) + 51, Config.height >> 1, 3);
        } else if (this.frame <= 7) {
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 53, (Config.height >> 1) + 15, 3);
            graphics.drawImage(this.loadImage(4), (Config.width >> 1) - 1, (Config.height >> 1) + 15, 3);
            graphics.drawImage(this.loadImage(5), (Config.width >> 1) + 51, (Config.height >> 1) + 15, 3);
        } else if (this.frame == 8) {
            this.drawLeft(graphics);
            this.drawCenter(graphics);
            this.drawRight(graphics);
        } else if (this.frame < 12) {
            this.drawLeft(graphics);
            this.drawRight(graphics);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, (Config.height >> 1) + 15, 3);
        } else if (this.frame < 15) {
            this.drawLeft(graphics);
            this.drawRight(graphics);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, (Config.height >> 1) + 10, 3);
        } else if (this.frame < 18) {
            this.drawLeft(graphics);
            this.drawRight(graphics);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, (Config.height >> 1) + 5, 3);
        } else if (this.frame < 21) {
            this.drawRight(graphics);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(1), (Config.width >> 1) - 53, (Config.height >> 1) + 15, 3);
        } else if (this.frame < 24) {
            this.drawRight(graphics);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(1), (Config.width >> 1) - 53, (Config.height >> 1) + 10, 3);
        } else if (this.frame < 27) {
            this.drawRight(graphics);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(1), (Config.width >> 1) - 53, (Config.height >> 1) + 5, 3);
        } else if (this.frame < 30) {
            this.drawRight(graphics);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(1), (Config.width >> 1) - 53, Config.height >> 1, 3);
        } else if (this.frame < 33) {
            graphics.drawImage(this.loadImage(0), (Config.width >> 1) + 51, (Config.height >> 1) + 15, 3);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(1), (Config.width >> 1) - 53, Config.height >> 1, 3);
        } else if (this.frame < 36) {
            graphics.drawImage(this.loadImage(0), (Config.width >> 1) + 51, (Config.height >> 1) + 10, 3);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(1), (Config.width >> 1) - 53, Config.height >> 1, 3);
        } else if (this.frame < 39) {
            graphics.drawImage(this.loadImage(0), (Config.width >> 1) + 51, (Config.height >> 1) + 5, 3);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(1), (Config.width >> 1) - 53, Config.height >> 1, 3);
        } else {
            graphics.drawImage(this.loadImage(0), (Config.width >> 1) + 51, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(3), (Config.width >> 1) - 1, Config.height >> 1, 3);
            graphics.drawImage(this.loadImage(1), (Config.width >> 1) - 53, Config.height >> 1, 3);
        }
    }

    /**
     * Each column shows image 6, 7 or 8, chosen by cycle % 3. The three columns are offset by one
     * step so they never show the same image at once: at cycle 0 the left column shows 7, the
     * centre 6 and the right 8.
     */
    private void drawLeft(final Graphics graphics) {
        switch (this.cycle % 3) {
            case 0: {
                graphics.drawImage(this.loadImage(7), (Config.width >> 1) - 53, Config.height >> 1, 3);
                break;
            }
            case 1: {
                graphics.drawImage(this.loadImage(8), (Config.width >> 1) - 53, Config.height >> 1, 3);
                break;
            }
            case 2: {
                graphics.drawImage(this.loadImage(6), (Config.width >> 1) - 53, Config.height >> 1, 3);
                break;
            }
        }
    }

    private void drawCenter(final Graphics graphics) {
        switch (this.cycle % 3) {
            case 0: {
                graphics.drawImage(this.loadImage(6), (Config.width >> 1) - 1, Config.height >> 1, 3);
                break;
            }
            case 1: {
                graphics.drawImage(this.loadImage(7), (Config.width >> 1) - 1, Config.height >> 1, 3);
                break;
            }
            case 2: {
                graphics.drawImage(this.loadImage(8), (Config.width >> 1) - 1, Config.height >> 1, 3);
                break;
            }
        }
    }

    private void drawRight(final Graphics graphics) {
        switch (this.cycle % 3) {
            case 0: {
                graphics.drawImage(this.loadImage(8), (Config.width >> 1) + 51, Config.height >> 1, 3);
                break;
            }
            case 1: {
                graphics.drawImage(this.loadImage(6), (Config.width >> 1) + 51, Config.height >> 1, 3);
                break;
            }
            case 2: {
                graphics.drawImage(this.loadImage(7), (Config.width >> 1) + 51, Config.height >> 1, 3);
                break;
            }
        }
    }

    /**
     * Clears every slot, so logoImages must already exist; the first render creates it through
     * loadImage(2). It also releases background image 0 from ImageCache.
     */
    @Override
    public final void releaseImages() {
        for (int i = 0; i < this.logoImages.length; ++i) {
            this.logoImages[i] = null;
        }
        ImageCache.getInstance().releaseImage((byte) 0);
    }
}
