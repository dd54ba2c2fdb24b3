package Pooh;

import javax.microedition.lcdui.Image;

/**
 * An image and its size; state is -1 when the image is missing.
 */
public final class ImageEntry {

    /**
     * Check for -1 before drawing image or using its size.
     */
    public int state;
    public Image image;
    public int width;
    public int height;
}
