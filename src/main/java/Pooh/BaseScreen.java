package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * A window over the screen; the right soft key or fire closes it.
 */
public class BaseScreen {

    public MenuItem title;

    public void update() {
        // Index 5 is fire, as in BaseCanvas; either key drops the window at once.
        if (GameState.keyPressed[GameState.KEY_SOFT_RIGHT] || GameState.keyPressed[5]) {
            GameState.window = null;
        }
    }

    public void paint(Graphics g) {
        GameState.resetGraphics(g);
        // The label sits in the bottom right corner, where the right soft key is.
        GameState.font.draw(g, "\u0110\u00f3ng", GameState.screenWidth - 2, GameState.screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }
}
