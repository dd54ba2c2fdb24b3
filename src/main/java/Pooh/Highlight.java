package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * The selection bar of lists, and the soft key bar of the pointer modes.
 */
public final class Highlight {

    public void draw(Graphics g, int x, int y, int w, int h) {
        g.setColor(0x3060a0);
        g.fillRect(x, y, w, h);
    }

    /** A tap on the soft key bar runs the command of its third: left, centre or right. */
    public void update(MenuItem left, MenuItem right, MenuItem center) {
        if (GameState.released && GameState.pointerY >= GameState.viewHeight) {
            int third = GameState.pointerX * 3 / GameState.screenWidth;
            GameUI.currentScreen.onCommand(third == 0 ? left : third == 1 ? center : right);
        }
    }
}
