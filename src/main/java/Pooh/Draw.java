package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the game's icons by id, from the icon sheet set up last (16 pixels a frame).
 */
public final class Draw {

    private static final int ICON = 16;
    private static SpriteSheet icons;

    /** Sets up the icon sheet of the given id. */
    public static void setup(short id) {
        icons = SpriteSheet.create("icons" + id, ICON, ICON);
    }

    public static void draw(Graphics g, int id, int x, int y, int anchor) {
        if (icons == null) {
            setup((short) 839);
        }
        icons.drawFrame(id & 0xffff, x, y, 0, anchor, g);
    }

    public static ImageEntry measure(short id) {
        ImageEntry entry = new ImageEntry();
        entry.width = ICON;
        return entry;
    }
}
