package Pooh;

/**
 * The size of an icon.
 */
public final class ImageEntry {

    public int width;
}
