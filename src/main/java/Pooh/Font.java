/*
 * Pairs a system-face device font of a given style and size with one colour; draw sets both on the
 * Graphics first, so text is always drawn in this colour.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * A text font of the game, in its colour.
 */
public final class Font {

    private final javax.microedition.lcdui.Font font;
    private final int color;

    Font(int style, int size, int color) {
        this.font = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public void draw(Graphics g, String s, int x, int y, int anchor) {
        g.setFont(font);
        g.setColor(color);
        g.drawString(s, x, y, anchor);
    }

    /**
     * Measures come from the device font alone, so they match what draw produces in any colour.
     */
    public int measure(String s) {
        return font.stringWidth(s);
    }

    public int getHeight() {
        return font.getHeight();
    }
}
