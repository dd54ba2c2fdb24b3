package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * A full screen of the game. The soft keys run softMenu (left) and softRight (right); fire runs
 * command.
 */
public class BaseCanvas {

    public MenuItem softMenu;
    public MenuItem softRight;
    public MenuItem command;

    /** Makes this the screen shown. */
    public void onShow() {
        GameUI.currentScreen = this;
    }

    /** Draws the soft key labels. */
    public void paint(Graphics g) {
        int y = GameState.screenHeight - 2;
        g.setColor(0xffffff);
        if (softMenu != null) {
            GameState.font.drawString(g, softMenu.label, 2, y, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (softRight != null) {
            GameState.font.drawString(g, softRight.label, GameState.screenWidth - 2, y, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    public void update() {
        boolean[] keys = GameState.keyPressed;
        MenuItem item = keys[GameState.KEY_SOFT_LEFT] ? softMenu
                : keys[GameState.KEY_SOFT_RIGHT] ? softRight : keys[5] ? command : null;
        if (item != null) {
            item.confirm();
        }
    }

    /** Runs the command of a MenuItem(label, id) with its parameter. */
    public void handleAction(int id, int param) {
    }
}
