/*
 * Lets the player set music volume from 0 to 10 with key codes -3 and -4, and shows a slider
 * marker that follows SoundManager's volume. Raising volume above zero while music is off starts a
 * looping track: menu music when reached from a HudScreen, game music otherwise. Key code -7
 * leaves the screen. The own images load in the constructor, and two more come from ImageCache by
 * ids 4 and 10.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class OptionScreen extends Screen
{
    private Image background;    
    private Image overlay;  
    private Image markerIcon;          
    private Image soundIcon;  
    private Image rightIcon;     
    private Image leftIcon;  
    
    public OptionScreen(final GameCanvas canvas) {
        super(canvas);
        this.loadImages();
    }

    private void loadImages() {
        try {
            background    = Image.createImage("/optionblack.png");
            overlay       = Image.createImage("/tt.png");
            markerIcon    = Image.createImage("/pc.png");
            soundIcon     = Image.createImage("/sound.png");
            rightIcon     = Image.createImage("/da.png");
            leftIcon      = Image.createImage("/xiao.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void clearImages() {
        background    = null;
        overlay       = null;
        markerIcon    = null;
        soundIcon     = null;
        rightIcon     = null;
        leftIcon      = null;
        // These two cache entries are the ones render fetches, so they are released together with
        // this screen's own images.
        ImageCache.getInstance().releaseImage((byte) 4);
        ImageCache.getInstance().releaseImage((byte) 10); 
    }
    
    @Override
    public final void update() {
    }
    
    @Override
    public final void handleKey(final int keyCode) {
        switch (keyCode) {
        case -3:
        case -4: {
            // The volume is stepped first and clamped after. At 10, key -4 gives 11, which is cut
            // back to 10; at 0, key -3 gives -1, which becomes 0.
            switch (keyCode) {
                case -4: {
                    SoundManager.getInstance().volume++;
                    SoundManager.getInstance().volume = ((SoundManager.getInstance().volume > 10) ? 10 : SoundManager.getInstance().volume);
                    break;
                }
                case -3: {
                    SoundManager.getInstance().volume--;
                    SoundManager.getInstance().volume = ((SoundManager.getInstance().volume < 0) ? 0 : SoundManager.getInstance().volume);
                    break;
                }
            }
            if (SoundManager.getInstance().volume > 0) {
                // createPlayer calls release first, and release clears musicOn, so the flag is set
                // again only after start returns. If anything here throws, musicOn stays false and
                // the next press tries again.
                if (!SoundManager.getInstance().musicOn) {
                    try {
                        if (this.previous instanceof HudScreen) {
                            SoundManager.getInstance().createPlayer(SoundManager.MUSIC_MENU,-1).start();
                        }
                        else {
                            SoundManager.getInstance().createPlayer(SoundManager.MUSIC_GAME,-1).start();
                        }
                        SoundManager.getInstance().musicOn = true;
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Sets the level on the VolumeControl of the current player at ten times the
                // volume, so volume 7 gives level 70.
                SoundManager.getInstance().applyVolume();
                break;
            }
            break;
        }
        }
        switch (keyCode) {
            // Leaving with volume 0 releases the player, so musicOn becomes false. This returns to
            // screen 3 or 8 according to the previous screen, then releases screen 7.
            case -7: {
                if (SoundManager.getInstance().volume == 0) {
                    SoundManager.getInstance().release();
                }
                if (this.previous instanceof HudScreen) {
                    this.canvas.switchScreen((byte) 3);
                }
                else if (this.previous instanceof GameplayScreen) {
                    this.canvas.switchScreen((byte) 8);
                }
                this.canvas.screens.releaseScreen((byte) 7);
                break;
            }
        }
    }

    public final void render(final Graphics graphics) {
        graphics.drawImage(ImageCache.getInstance().getImage((byte) 4), 0, 0, 0);
        graphics.drawImage(background, Config.width>>1, Config.height>>1, Graphics.RIGHT|Graphics.BOTTOM);
        // The background image is one quarter of the panel. It is drawn as is above and left of
        // the centre, flipped vertically below it, rotated 180 degrees to the lower right and
        // mirrored to the upper right. The four copies form a symmetric frame around the centre.
        graphics.drawRegion(background, 0, 0, background.getWidth(), background.getHeight(), Sprite.TRANS_MIRROR_ROT180, Config.width>>1, Config.height>>1, Graphics.RIGHT|Graphics.TOP);
        graphics.drawRegion(background, 0, 0, background.getWidth(), background.getHeight(), Sprite.TRANS_ROT180, Config.width>>1, Config.height>>1, Graphics.LEFT|Graphics.TOP);
        graphics.drawRegion(background, 0, 0, background.getWidth(), background.getHeight(), Sprite.TRANS_MIRROR, Config.width>>1, Config.height>>1, Graphics.LEFT|Graphics.BOTTOM);
        
        // The overlay covers the top half the same way, with its mirror image filling the right
        // side.
        graphics.drawImage(overlay, Config.width>>1, Config.height>>1, Graphics.RIGHT|Graphics.BOTTOM);
        graphics.drawRegion(overlay, 0, 0, overlay.getWidth(), overlay.getHeight(), Sprite.TRANS_MIRROR, Config.width>>1, Config.height>>1, Graphics.LEFT|Graphics.BOTTOM);
        
        // The marker's right edge moves 12 pixels per volume step: x is 72 at volume 0, 132 at the
        // default of 5 and 192 at 10.
        graphics.drawImage(markerIcon, 72 + SoundManager.getInstance().volume * 12,(Config.height>>1) - 6, Graphics.RIGHT|Graphics.BOTTOM);
        
        graphics.drawImage(soundIcon, Config.width>>1, Config.height>>2, Graphics.TOP|Graphics.HCENTER);
        graphics.drawImage(rightIcon, (Config.width>>1) + 60, (Config.height>>1)+ 20, Graphics.TOP|Graphics.HCENTER);
        graphics.drawImage(leftIcon, (Config.width>>1) - 60, (Config.height>>1)+ 20, Graphics.TOP|Graphics.HCENTER);
        graphics.drawImage(ImageCache.getInstance().getImage((byte) 10), Config.width - 4, Config.height - 8, Graphics.RIGHT|Graphics.BOTTOM);
    }
    public final void releaseImages() {
        this.clearImages();
    }
}
