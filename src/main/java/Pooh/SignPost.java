package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * A sign shown over a player.
 */
public final class SignPost extends Template {

    /**
     * The sign is drawn by its template id.
     */
    public void draw(Graphics g, int x, int y, int anchor) {
        Draw.draw(g, id, x, y, anchor);
    }
}
