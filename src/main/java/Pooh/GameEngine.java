package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * The world screen: the players with the hero in the middle, the tools' HUD line, the "Menu" soft
 * key. Keys 2/4/6/8 walk, * picks the next player as target, 0 chooses the auto mode and # turns
 * its status refresh on or off.
 */
public final class GameEngine extends BaseCanvas {

    private static GameEngine instance;

    private GameEngine() {
        softMenu = Hud.getInstance().menuItem;
    }

    public static GameEngine getInstance() {
        if (instance == null) {
            instance = new GameEngine();
        }
        return instance;
    }

    public void paint(Graphics g) {
        g.setColor(0x407038);
        g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
        for (int i = 0; i < Hud.players.size(); i++) {
            drawPlayer(g, (Player) Hud.players.elementAt(i));
        }
        drawPlayer(g, HP.hero);
        g.setColor(0xffffff);
        emgahienthi.instance().draw(g);
        GameState.font.drawString(g, "Auto " + AutoConfig.getMode() + (AutoConfig.isEnabled() ? "+" : ""),
                GameState.screenWidth - 2, 2, Graphics.TOP | Graphics.RIGHT);
        super.paint(g);
    }

    /** A player is a figure in the colour of its look, with its name; the target is ringed. */
    private static void drawPlayer(Graphics g, Player p) {
        int x = p.x - HP.hero.x + GameState.screenWidth / 2;
        int y = p.y - HP.hero.y + GameState.screenHeight / 2;
        g.setColor(System.identityHashCode(p.position) & 0xffffff);
        g.fillRoundRect(x - 6, y - 16, 12, 16, 6, 6);
        g.setColor(0xffffff);
        if (p == Hud.target) {
            g.drawArc(x - 10, y - 4, 20, 8, 0, 360);
        }
        GameState.font.drawString(g, p.name, x, y - 17, Graphics.BOTTOM | Graphics.HCENTER);
    }

    public void update() {
        emgahienthi.instance().tick();
        boolean[] keys = GameState.keyPressed;
        int step = HP.hero.speed;
        HP.hero.x += keys[4] ? -step : keys[6] ? step : 0;
        HP.hero.y += keys[2] ? -step : keys[8] ? step : 0;
        if (keys[GameState.KEY_STAR]) {
            Hud.nextTarget();
        }
        if (keys[0]) {
            AutoConfig.nextMode();
        }
        if (keys[GameState.KEY_POUND]) {
            AutoConfig.toggle();
        }
        super.update();
    }

    /** 20: the farm menu's "more" entry opens the utility menu. */
    public void handleAction(int id, int param) {
        if (id == 20) {
            Hud.getInstance().openMenu(true);
        }
    }
}
