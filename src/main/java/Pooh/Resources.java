/*
 * Lazily builds one shared holder of the hook image and the splash sprite sheet, both read from
 * the UI image pack.
 */
package Pooh;

import javax.microedition.lcdui.Image;

/**
 * The fishing images: the hook and the splash.
 */
public final class Resources {

    private static Resources instance;
    public Image hookImage;
    public SpriteSheet splashSprite;

    public static Resources getInstance() {
        if (instance == null) {
            instance = new Resources();
            // Both loads read from the pack opened last, so the open must come first and the close
            // after.
            ImageLoader.open(Text.uiImages);
            instance.hookImage = ImageLoader.load("hook");
            instance.splashSprite = SpriteSheet.create("splash", 8, 8);
            ImageLoader.close();
        }
        return instance;
    }
}
