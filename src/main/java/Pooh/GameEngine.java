package Pooh;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * The world screen: the players with the hero in the middle, the tools' HUD line, the "Menu" soft
 * key. Keys 2/4/6/8 walk, * picks the next player as target, 0 chooses the auto mode and # turns
 * its status refresh on or off.
 */
public final class GameEngine extends BaseCanvas {

    /** The states switchTo shows: the world, the map. */
    static final int WORLD = 0;
    static final int MAP = 1;
    private static GameEngine instance;
    /** The state to show once the friend list has loaded. */
    public static int pendingState;

    private GameEngine() {
        // The left soft key is the HUD's own menu item.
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
        // Centres the hero: a hero at x 120 on a 240-wide screen puts the view at 0.
        Camera.getInstance().x = HP.hero.x - GameState.screenWidth / 2;
        // The vertical shift centres the hero too, but only x is kept in the camera.
        g.translate(-Camera.getInstance().x, GameState.screenHeight / 2 - HP.hero.y);
        for (int i = 0; i < Hud.players.size(); i++) {
            drawPlayer(g, (Player) Hud.players.elementAt(i));
        }
        // The hero is drawn after the others, so it is on top.
        drawPlayer(g, HP.hero);
        for (int i = 0; i < Hud.sprites.size(); i++) {
            ((RopeSwing) Hud.sprites.elementAt(i)).paint(g);
        }
        GameState.resetGraphics(g);
        for (int i = 0; i < Hud.slots.length; i++) {
            // Slots are 20 pixels apart from x 10, so slot 2 is at x 50.
            Draw.draw(g, Hud.slots[i], 10 + i * 20, GameState.viewHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (Hud.mode == 13) {
            GameUI.nameText.draw(g, "C\u00e2u c\u00e1", GameState.centerX, GameState.viewHeight - 2, Graphics.BOTTOM | Graphics.HCENTER);
        }
        emgahienthi.instance().draw(g);
        GameState.font.draw(g, "Auto " + AutoConfig.getMode() + (AutoConfig.isEnabled() ? "+" : ""),
                GameState.screenWidth - 2, 2, Graphics.TOP | Graphics.RIGHT);
        // The soft key bar is painted last, over the world.
        super.paint(g);
    }

    /**
     * A player is a figure in the colour of its look, with its name and what it says; the target
     * is ringed.
     */
    private static void drawPlayer(Graphics g, Player p) {
        int x = p.x;
        int y = p.y;
        // A bubbleIcon of -1 means the bubble is text; any other value draws that icon.
        if (p.bubbleTicks > 0 && p.bubbleIcon == -1) {
            GameUI.textFont.draw(g, p.bubble, x, y - 32, Graphics.BOTTOM | Graphics.HCENTER);
        } else if (p.bubbleTicks > 0) {
            Draw.draw(g, p.bubbleIcon, x, y - 32, Graphics.BOTTOM | Graphics.HCENTER);
        }
        // The colour comes from the identity of the position Vector, so it differs per player and
        // changes if the Vector is replaced.
        g.setColor(System.identityHashCode(p.position) & 0xffffff);
        g.fillRoundRect(x - 6, y - 16, 12, 16, 6, 6);
        g.setColor(0xffffff);
        if (p == Hud.target) {
            // The target ring lies flat at the feet, 20 by 8 pixels.
            g.drawArc(x - 10, y - 4, 20, 8, 0, 360);
        }
        GameState.font.draw(g, p.name, x, y - 17, Graphics.BOTTOM | Graphics.HCENTER);
    }

    public void update() {
        emgahienthi.instance().tick();
        // Counts keep falling past 0, and only a count above 0 shows a bubble.
        for (int i = 0; i < Hud.players.size(); i++) {
            ((Player) Hud.players.elementAt(i)).bubbleTicks--;
        }
        HP.hero.bubbleTicks--;
        for (int i = 0; i < Hud.sprites.size(); i++) {
            ((RopeSwing) Hud.sprites.elementAt(i)).update();
        }
        boolean[] keys = GameState.keyPressed;
        int step = HP.hero.speed;
        // Left wins over right and up over down, and a diagonal moves both ways.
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
        // Soft keys and fire are handled after movement, in BaseCanvas.update.
        super.update();
    }

    /**
     * Shows the world, or the map: the tiles and places of /map.dat (a short tile count, the tile
     * bytes 34 a row, a byte place count, each place's x, y (bytes), icon (short) and name) with
     * the tile and place images of the ui pack. Choosing a place goes to it.
     */
    public static void switchTo(int state) {
        GameState.closeMenu();
        // Any state but MAP shows the world.
        if (state != MAP) {
            getInstance().onShow();
            return;
        }
        // busy stays set when the map opens; only a read failure clears it here.
        GameState.mainScreen.busy = true;
        try {
            DataInputStream in = new DataInputStream(GameEngine.class.getResourceAsStream("/map.dat"));
            // Tiles come 34 a row, so a count of 340 makes 10 rows.
            byte[] tiles = new byte[in.readShort()];
            in.readFully(tiles);
            Vector places = new Vector();
            for (int n = in.readByte(); n > 0; n--) {
                Item place = new Item();
                place.x = in.readByte();
                place.y = in.readByte();
                place.icon = in.readShort();
                place.label = in.readUTF();
                places.addElement(place);
            }
            MapScreen map = MapScreen.getInstance();
            MapScreen.title = "B\u1ea3n \u0111\u1ed3";
            // The particle and tile images must load between open and close of the ui pack.
            ImageLoader.open(Text.uiImages);
            MapScreen.particleImages[0] = ImageLoader.load("p0");
            MapScreen.particleImages[1] = ImageLoader.load("p1");
            SpriteSheet tileSet = SpriteSheet.create("tiles", 16, 16);
            ImageLoader.close();
            // Choosing a place runs HudAction 3.
            map.loadLevel(tileSet, tiles, places, 16, new MenuItem(MapScreen.title, new HudAction(3)));
            map.handler = new CursorKeyHandler();
            map.onShow();
        } catch (IOException e) {
            // On failure the error text is shown instead of the map.
            GameState.mainScreen.busy = false;
            GameState.show(e.toString());
        }
    }

    /** 20: the farm menu's "more" entry opens the utility menu. */
    public void handleAction(int id, int param) {
        // All other ids are ignored on this screen.
        if (id == 20) {
            Hud.getInstance().openMenu(true);
        }
    }
}
