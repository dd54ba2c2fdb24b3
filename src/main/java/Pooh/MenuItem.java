package Pooh;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A menu entry: runs its action, or else hands its command id and parameter to the screen shown.
 */
public class MenuItem {

    public String label;
    private Action action;
    /**
     * -1 means no command; confirm passes only ids of 0 or more to the screen.
     */
    int commandId = -1;
    int param;
    /** Drawn in icon menus. */
    Image icon;

    public MenuItem(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    public MenuItem(String label, int commandId) {
        this(label, commandId, 0);
    }

    public MenuItem(String label, int commandId, int param) {
        this.label = label;
        this.commandId = commandId;
        this.param = param;
    }

    /**
     * An action takes precedence over a command id. An entry with neither does nothing.
     */
    public void confirm() {
        if (action != null) {
            action.execute();
        } else if (commandId >= 0) {
            GameUI.currentScreen.handleAction(commandId, param);
        }
    }

    /** Draws the icon centred on the point. */
    public void draw(Graphics g, int x, int y) {
        if (icon != null) {
            g.drawImage(icon, x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * The base entry draws nothing here. List rows call this at their left edge.
     */
    public void paintIcon(Graphics g, int x, int y) {
    }

    /** Called when the entry becomes the selected one. */
    public void onSelect() {
    }
}
