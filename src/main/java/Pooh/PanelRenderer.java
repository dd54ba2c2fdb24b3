/*
 * Draws a window: a dark filled body, a one-pixel frame and header rule in textColor, the title
 * icon, and the title centred at the top in titleColor.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a window: its frame, the header with its icon and title, the body.
 */
public final class PanelRenderer {

    /**
     * Height comes before width in the parameters, so callers pass h then w.
     */
    public void drawWindow(Graphics g, int x, int y, int h, int w, int a, int b, int titleIconId, int iconId,
            int headerHeight, int c, int d, int textColor, int titleColor, String title) {
        g.setColor(0x202848);
        g.fillRect(x, y, w, h);
        g.setColor(textColor);
        g.drawRect(x, y, w - 1, h - 1);
        // The header rule lies headerHeight pixels below the top, and the title icon is centred in
        // the headerHeight square at the left.
        g.drawLine(x, y + headerHeight, x + w - 1, y + headerHeight);
        Draw.draw(g, titleIconId, x + headerHeight / 2, y + headerHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(titleColor);
        g.drawString(title, x + w / 2, y + 2, Graphics.TOP | Graphics.HCENTER);
    }
}
