package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * The game's text font.
 */
public final class Font {

    private final javax.microedition.lcdui.Font font;

    Font(javax.microedition.lcdui.Font font) {
        this.font = font;
    }

    public void drawString(Graphics g, String s, int x, int y, int anchor) {
        g.setFont(font);
        g.drawString(s, x, y, anchor);
    }

    public int getWidth(String s) {
        return font.stringWidth(s);
    }

    public int getHeight() {
        return font.getHeight();
    }
}
