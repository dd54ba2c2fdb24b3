package Pooh;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one MIDP canvas: runs the game loop, turns key events into the game keys of one tick and
 * paints the screen, the open menus and the message box.
 */
public final class MainCanvas extends Canvas implements Runnable {

    /** The game keys pressed since the last tick. */
    private final boolean[] pending = new boolean[GameState.keyPressed.length];

    MainCanvas() {
        setFullScreenMode(true);
        GameState.screenWidth = getWidth();
        GameState.screenHeight = getHeight();
    }

    public void run() {
        while (true) {
            try {
                tick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            repaint();
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
            }
        }
    }

    /** One update: the keys go to the message box, else to the top menu, else to the screen. */
    void tick() {
        HP.timer.ticks++;
        boolean[] keys = GameState.keyPressed;
        synchronized (pending) {
            System.arraycopy(pending, 0, keys, 0, keys.length);
            clear(pending);
        }
        if (GameState.message != null) {
            if (GameState.anyKey()) {
                GameState.message = null;
            }
            clear(keys);
        } else if (!GameState.menus.isEmpty()) {
            ((PopupMenu) GameState.menus.lastElement()).update();
            clear(keys);
        }
        GameUI.currentScreen.update();
    }

    private static void clear(boolean[] keys) {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
    }

    protected void paint(Graphics g) {
        GameState.screenWidth = getWidth();
        GameState.screenHeight = getHeight();
        GameUI.currentScreen.paint(g);
        for (int i = 0; i < GameState.menus.size(); i++) {
            ((PopupMenu) GameState.menus.elementAt(i)).paint(g);
        }
        if (GameState.message != null) {
            GameState.drawMessage(g);
        }
    }

    protected void keyPressed(int keyCode) {
        int key = -1;
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            key = keyCode - KEY_NUM0;
        } else if (keyCode == KEY_STAR) {
            key = GameState.KEY_STAR;
        } else if (keyCode == KEY_POUND) {
            key = GameState.KEY_POUND;
        } else if (keyCode == -6) {
            key = GameState.KEY_SOFT_LEFT;
        } else if (keyCode == -7) {
            key = GameState.KEY_SOFT_RIGHT;
        } else {
            switch (getGameAction(keyCode)) {
                case UP -> key = 2;
                case LEFT -> key = 4;
                case RIGHT -> key = 6;
                case DOWN -> key = 8;
                case FIRE -> key = 5;
                default -> {
                }
            }
        }
        if (key >= 0) {
            synchronized (pending) {
                pending[key] = true;
            }
        }
    }

    protected void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }
}
