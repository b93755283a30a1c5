package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Images shared by several screens, loaded once by id and kept until released.
 */
public final class ImageCache {
    private static ImageCache instance;
    private Image[] images;

    private ImageCache() {
        // Ids 0 to 10; any other id throws ArrayIndexOutOfBoundsException.
        this.images = new Image[11];
    }

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public final Image getImage(final byte id) {
        // A failed load leaves the slot null and is retried on the next call.
        if (this.images[id] == null) {
            this.images[id] = loadImage(new StringBuffer("/image/").append(id).append(".png").toString());
        }
        return this.images[id];
    }

    public final void releaseImage(final byte id) {
        // The next getImage for this id loads the file again.
        this.images[id] = null;
    }

    /**
     * Loads the image at path, or prints the failure and returns null so the caller retries later.
     */
    static Image loadImage(final String path) {
        try {
            return Image.createImage(path);
        } catch (Exception ex) {
            System.out.println(new StringBuffer("加载图片出错：   ").append(path).toString());
            ex.printStackTrace();
            return null;
        }
    }
}
