/*
 * Paints a themed window spanning the screen less 10 pixels on each side, then the hero's name
 * centred at the screen centre, then the base screen's own drawing over both.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * The welcome window.
 */
public final class WelcomeScreen extends BaseScreen {

    public void paint(Graphics g) {
        int w = GameState.screenWidth - 20;
        GameState.panelRenderer.drawWindow(g, 10, GameState.centerY - 40, 80, w, 0, 0, Theme.getInstance().titleIconId,
                Theme.getInstance().iconId, Theme.headerHeight, 1, 1, Theme.getInstance().textColor,
                Theme.getInstance().titleColor, title.label);
        GameState.font.draw(g, HP.hero.name, GameState.centerX, GameState.centerY, Graphics.TOP | Graphics.HCENTER);
        super.paint(g);
    }
}
