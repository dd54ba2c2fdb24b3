package Pooh;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into equal frames, row by row.
 */
public final class SpriteSheet {

    private final Image image;
    private final int width;
    private final int height;
    public int columns;

    public SpriteSheet(Image img, int w, int h) {
        this.image = img;
        this.width = w;
        this.height = h;
        // At least one column, so an image narrower than a frame still has one and drawFrame never
        // takes a remainder by zero.
        this.columns = Math.max(1, img.getWidth() / w);
    }

    /** Loads the sheet from the image pack opened last. */
    public static SpriteSheet create(String name, int w, int h) {
        return new SpriteSheet(ImageLoader.load(name), w, h);
    }

    /** Draws the frame at (row, col) with its top left corner at (x, y). */
    public void drawTile(int row, int col, int x, int y, Graphics g) {
        g.drawRegion(image, col * width, row * height, width, height, 0, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** Draws a frame, the frames counted across the rows and wrapping round. */
    public void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // The count of frames is columns times rows: a 32 by 16 image of 8 by 8 frames holds 8, so
        // frame 10 becomes 2.
        frame %= columns * Math.max(1, image.getHeight() / height);
        // Frame 2 of 4 columns is drawn from x 16, y 0.
        g.drawRegion(image, frame % columns * width, frame / columns * height, width, height, transform, x, y, anchor);
    }
}
