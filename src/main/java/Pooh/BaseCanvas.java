package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * A full screen of the game. The left soft key runs softMenu (or else overlayCommand), the right
 * one softRight, fire runs command (or else backMenu). A soft key's command item goes to
 * handleOption, an entry chosen in a menu to handleAction.
 */
public class BaseCanvas {

    /** How often screens were shown. */
    public static int showCount;
    public MenuItem softMenu;
    public MenuItem softRight;
    public MenuItem command;
    public MenuItem overlayCommand;
    public MenuItem backMenu;
    public MenuItem focusItem;

    /** Makes this the screen shown. */
    public void onShow() {
        // Showing the same screen again keeps its menus open, and a different screen closes them.
        if (GameUI.currentScreen != this) {
            GameState.closeMenu();
        }
        GameUI.currentScreen = this;
        showCount++;
    }

    public void paint(Graphics g) {
        paintList(g);
    }

    /** Draws the soft key bar. */
    public void paintList(Graphics g) {
        GameState.resetGraphics(g);
        GameState.drawOverlay(g);
        int y = GameState.screenHeight - 2;
        // Same choice as the left key in updateOverlay, so the label matches what the key runs.
        MenuItem left = softMenu != null ? softMenu : overlayCommand;
        if (left != null) {
            GameState.font.draw(g, left.label, 2, y, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (softRight != null) {
            GameState.font.draw(g, softRight.label, GameState.screenWidth - 2, y, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    public void update() {
        onUpdate();
        // The list panel is fed only for the friend list and only while visible.
        if (this == FriendList.instance && GameUI.listPanel.visible) {
            GameUI.listPanel.update(FriendList.instance);
        }
        updateOverlay();
        // A keyCode of 0 means no key this tick; the game key always comes as 0.
        if (GameState.keyCode != 0) {
            handleKey(GameState.keyCode, 0);
        }
    }

    /** Animates the screen. */
    public void onUpdate() {
    }

    /** Runs the commands of the soft keys and fire. */
    public void updateOverlay() {
        boolean[] keys = GameState.keyPressed;
        // One command a tick: left soft key wins over right, and right over fire (index 5).
        if (keys[GameState.KEY_SOFT_LEFT]) {
            onCommand(softMenu != null ? softMenu : overlayCommand);
        } else if (keys[GameState.KEY_SOFT_RIGHT]) {
            onCommand(softRight);
        } else if (keys[5]) {
            onCommand(command != null ? command : backMenu);
        }
    }

    public void onCommand(MenuItem item) {
        // A commandId of 0 or more goes through handleOption, a negative one confirms the item
        // itself, and a null item does nothing.
        if (item != null && item.commandId >= 0) {
            handleOption(item.commandId, item.param);
        } else if (item != null) {
            item.confirm();
        }
    }

    public void handleOption(int id, int param) {
        // By default soft key options and menu entries end in the same handler.
        handleAction(id, param);
    }

    /** Runs the command of a MenuItem(label, id) with its parameter. */
    public void handleAction(int id, int param) {
    }

    /** Gets the key code of each key pressed. */
    public void handleKey(int keyCode, int gameKey) {
    }
}
