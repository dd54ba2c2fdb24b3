package Pooh;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class emgacxx {

    private static Hashtable cache = new Hashtable();

    public static Image load(String name) {
        Image image;
        // Each name is loaded at most once, and later calls return the cached image, even a
        // placeholder.
        if ((image = (Image) cache.get(name)) != null) {
            return image;
        }
        try {
            // For example, name "a" loads "/emga9xkc/a.png".
            image = Image.createImage("/emga9xkc/" + name + ".png");
        } catch (IOException e) {
            e.printStackTrace();
            // Fall back to a 1x1 placeholder so the missing image is not retried
            image = Image.createImage(1, 1);
        }
        cache.put(name, image);
        return image;
    }
}
