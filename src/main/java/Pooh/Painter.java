/*
 * Sets the colour, then fills the rectangle; the colour stays set on the Graphics afterwards.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * Fills rectangles in a colour.
 */
public final class Painter {

    public static void fillRect(int x, int y, int w, int h, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, w, h);
    }
}
