package Pooh;

import java.io.IOException;
import javax.microedition.lcdui.Image;

/**
 * Loads PNG images from the resources, from the folder of the pack that the thread opened last.
 */
public final class ImageLoader {

    private static final ThreadLocal<String> folder = ThreadLocal.withInitial(() -> "/");

    public static void open(String pack) {
        folder.set("/" + pack + "/");
    }

    /** The name may leave out ".png". */
    public static Image load(String name) {
        try {
            return Image.createImage(folder.get() + (name.endsWith(".png") ? name : name + ".png"));
        } catch (IOException e) {
            throw new RuntimeException("no image " + folder.get() + name);
        }
    }

    public static void close() {
        folder.remove();
    }
}
