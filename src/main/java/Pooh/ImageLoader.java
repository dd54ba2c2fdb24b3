package Pooh;

import java.io.IOException;
import javax.microedition.lcdui.Image;

/**
 * Loads PNG images from the resources, from the folder of the pack opened last.
 */
public final class ImageLoader {

    /**
     * Shared by every load, so open and close must pair or later loads read the wrong folder.
     */
    private static String folder = "/";

    public static void open(String pack) {
        folder = "/" + pack + "/";
    }

    /** The name may leave out ".png". */
    public static Image load(String name) {
        try {
            // After open("ui"), load("bg") reads /ui/bg.png.
            return Image.createImage(folder + (name.endsWith(".png") ? name : name + ".png"));
        } catch (IOException e) {
            // A missing image stops the caller with an unchecked exception.
            throw new RuntimeException("no image " + folder + name);
        }
    }

    public static void close() {
        folder = "/";
    }
}
