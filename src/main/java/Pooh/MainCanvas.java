/*
 * Runs the game loop on its own thread. Each tick takes the input the event callbacks gathered
 * under the pending lock, hands it to one layer, then updates the current screen. Painting then
 * draws the layers bottom to top.
 */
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
    /**
     * The raw key code and pointer press or release since the last tick, guarded like pending.
     */
    private int pendingCode;
    private boolean pendingPress;
    private boolean pendingRelease;
    /** Set while a screen loads; the canvas says so. */
    public boolean busy;

    /**
     * Fills the GameState sizes at once, so the first tick has them.
     */
    MainCanvas() {
        setFullScreenMode(true);
        sizeChanged(getWidth(), getHeight());
    }

    protected void sizeChanged(int w, int h) {
        GameState.screenWidth = w;
        GameState.screenHeight = h;
        GameState.centerX = w / 2;
        GameState.centerY = h / 2;
        // The soft key bar takes the bottom: a height of 320 leaves 300 above it.
        GameState.viewHeight = h - GameState.softkeyHeight;
    }

    /**
     * The loop never ends. A failing tick is printed and skipped, so the loop keeps going.
     */
    public void run() {
        while (true) {
            try {
                tick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Painting ends before the next tick, so the two never run at once.
            repaint();
            // Waits for paint to finish. The 50 ms sleep then gives at most about 20 ticks a
            // second.
            serviceRepaints();
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * One update: the input goes to the message box, else to the top menu, else to the window,
     * else to the screen.
     */
    void tick() {
        HP.timer.ticks++;
        GameState.tick++;
        boolean[] keys = GameState.keyPressed;
        // Takes this tick's input and resets the pending values, so each press is seen in exactly
        // one tick.
        synchronized (pending) {
            System.arraycopy(pending, 0, keys, 0, keys.length);
            clear(pending);
            GameState.keyCode = pendingCode;
            pendingCode = 0;
            GameState.pressed = pendingPress;
            GameState.released = pendingRelease;
            pendingPress = pendingRelease = false;
        }
        // Any game key closes the message box. A key code with no game key does not.
        if (GameState.message != null) {
            if (GameState.anyKey()) {
                GameState.message = null;
            }
            // Later layers and the screen still update, but they see no input.
            consume();
        } else if (!GameState.menus.isEmpty()) {
            ((PopupMenu) GameState.menus.lastElement()).update();
            consume();
        } else if (GameState.window != null) {
            GameState.window.update();
            consume();
        }
        // Runs every tick, so the screen keeps animating under a menu or the message box.
        GameUI.currentScreen.update();
    }

    /** The input of this tick was taken. */
    private static void consume() {
        clear(GameState.keyPressed);
        GameState.keyCode = 0;
        GameState.pressed = GameState.released = false;
    }

    private static void clear(boolean[] keys) {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
    }

    /**
     * The screen is drawn first, then the window, then the menus from the bottom one up. The
     * message box and the busy mark go over all of them.
     */
    protected void paint(Graphics g) {
        GameUI.currentScreen.paint(g);
        // Undoes any translate or clip the screen left behind, as Garden does.
        GameState.resetGraphics(g);
        if (GameState.window != null) {
            GameState.window.paint(g);
            GameState.resetGraphics(g);
        }
        for (int i = 0; i < GameState.menus.size(); i++) {
            ((PopupMenu) GameState.menus.elementAt(i)).paint(g);
        }
        if (GameState.message != null) {
            GameState.drawMessage(g);
        }
        if (busy) {
            g.setColor(0xffffff);
            GameState.font.draw(g, "...", GameState.centerX, GameState.centerY, Graphics.BASELINE | Graphics.HCENTER);
        }
    }

    protected void pointerPressed(int x, int y) {
        synchronized (pending) {
            // The press point and the pointer start equal, so the drag offsets start at 0.
            GameState.pressX = GameState.pointerX = x;
            GameState.pressY = GameState.pointerY = y;
            GameState.dragging = pendingPress = true;
        }
    }

    /**
     * Only moves the pointer. No event is queued, so a drag needs no tick to be seen.
     */
    protected void pointerDragged(int x, int y) {
        GameState.pointerX = x;
        GameState.pointerY = y;
    }

    protected void pointerReleased(int x, int y) {
        synchronized (pending) {
            // Records where the release happened before ending the drag.
            pointerDragged(x, y);
            GameState.dragging = false;
            pendingRelease = true;
        }
    }

    protected void keyPressed(int keyCode) {
        int key = -1;
        // MIDP numbers the digit keys in a row, so NUM7 maps to game key 7.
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
            // Any other key maps through its game action to the digit of that arrow, or 5 for
            // fire.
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
        synchronized (pending) {
            // The raw code is kept even when no game key matches. A later key in the same tick
            // replaces it.
            pendingCode = keyCode;
            if (key >= 0) {
                pending[key] = true;
            }
        }
    }

    protected void keyRepeated(int keyCode) {
        // Each repeat of a held key counts as a new press.
        keyPressed(keyCode);
    }
}
