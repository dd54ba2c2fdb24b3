package Pooh;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * The item panel: the money, then the hero's items of one kind. Keys 2/8 select an item and show
 * its details; 5 or the left soft key offers its actions; the right soft key closes the panel.
 */
public final class Panel extends BaseCanvas {

    public static String code;
    public static int iconSize = 16;
    /** True while the panel is shown. */
    public static boolean open;
    /** The selected entry: the fixed entries, then the inventory entries by their index. */
    public static int selection;
    /** Whether the item may be used; using it turns this off until the panel opens again. */
    public static boolean useEnabled;
    private static Panel instance;
    /**
     * The detail lines are static, shared by every panel, and cleared on each new selection.
     */
    private static Vector lines = new Vector();
    private String title;
    private Vector rows = new Vector();
    /** The inventory index of each row of items. */
    private int[] indexes;
    private int row;
    private BaseCanvas previous;

    public static Panel getInstance() {
        if (instance == null) {
            instance = new Panel();
        }
        return instance;
    }

    public static void addLine(String s) {
        lines.addElement(s);
    }

    public static void clearLines() {
        lines.removeAllElements();
    }

    /** Lists the hero's items of one kind. */
    void show(String title, int kind) {
        Vector items = new Vector();
        // Sized for every inventory entry; only the first items.size() slots are filled.
        int[] inventoryIndexes = new int[Inventory.entries.size()];
        for (int i = 0; i < Inventory.entries.size(); i++) {
            InventoryEntry entry = (InventoryEntry) Inventory.entries.elementAt(i);
            ItemDef def = Inventory.getDef(entry.id);
            if (def.type == kind) {
                inventoryIndexes[items.size()] = i;
                items.addElement(new ItemMenuEntry(def.name, entry.id, i));
            }
        }
        // open resets indexes to null, so they are set after it and before show selects the first
        // row.
        open(new String[] {title}, null, items);
        indexes = inventoryIndexes;
        show();
    }

    /** Sets the rows to list under the first title; the tabs are not shown. */
    public void open(String[] titles, Vector[] tabs, Vector rows) {
        this.title = titles[0];
        this.rows = rows;
        this.indexes = null;
    }

    public void show() {
        // The screen to return to is remembered only when the panel is not already open, so
        // reopening never returns to the panel itself.
        if (!open) {
            previous = GameUI.currentScreen;
        }
        open = true;
        useEnabled = true;
        // The right soft key sends command 1, which closes the panel.
        softRight = new MenuItem("\u0110\u00f3ng", 1);
        onShow();
        select(0);
    }

    private void select(int next) {
        clearLines();
        // With no rows there is no selection, soft menu or command.
        if (rows.isEmpty()) {
            softMenu = command = null;
            return;
        }
        // Wraps both ways: with 5 rows, -1 gives 4 and 5 gives 0.
        row = (next + rows.size()) % rows.size();
        if (indexes != null) {
            // Item rows are numbered after the fixed entries.
            selection = Inventory.getFixedEntries().size() + indexes[row];
        }
        softMenu = command = (MenuItem) rows.elementAt(row);
        command.onSelect();
    }

    public void hide() {
        open = false;
        // Requires an earlier show, which sets previous.
        previous.onShow();
    }

    public void update() {
        if (GameState.keyPressed[2] || GameState.keyPressed[8]) {
            // Key 2 moves up and key 8 moves down.
            select(row + (GameState.keyPressed[2] ? -1 : 1));
        }
        super.update();
    }

    /**
     * 1 closes the panel; 13, an item row's command, offers the actions on that item; 14 gives it
     * to a friend.
     */
    public void handleAction(int id, int itemId) {
        if (id == 1) {
            hide();
        } else if (id == 13) {
            InventoryEntry entry = Inventory.selectedEntry();
            Vector actions = new Vector();
            // Once useEnabled is off, the plain use action is left out.
            if (useEnabled) {
                actions.addElement(new MenuItem("D\u00f9ng", new UseItemAction(itemId, 0, 0)));
            }
            actions.addElement(new MenuItem("D\u00f9ng nhi\u1ec1u", new QuantityPopupAction(entry.count)));
            actions.addElement(new MenuItem("\u0110\u1eb7t", new PlaceAction2((short) itemId)));
            actions.addElement(new MenuItem("\u0110\u1eb7t t\u1ea1i \u0111\u00e2y",
                    new PlaceAction(new World(HP.hero.x / 24, HP.hero.y / 24), entry, HP.hero.name)));
            actions.addElement(new MenuItem("T\u1eb7ng b\u1ea1n", 14));
            PopupMenu.getInstance().show(actions, 0);
        } else if (id == 14) {
            // The menu is closed before the friend list opens.
            GameState.closeMenu();
            FriendList.getInstance().showFriendList(true);
        }
    }

    public void paint(Graphics g) {
        Font font = GameState.font;
        // A row is 4 pixels taller than the larger of the icon and the font.
        int line = Math.max(iconSize, font.getHeight()) + 4;
        g.setColor(0x283040);
        g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
        GameUI.nameText.draw(g, title, GameState.screenWidth / 2, 2, Graphics.TOP | Graphics.HCENTER);
        font.draw(g, Text.moneyLabel + Inventory.main.count, 4, 2 + line, 0);
        for (int i = 0; i < rows.size(); i++) {
            // Rows start two lines down, below the title and the money line.
            int y = 2 + (i + 2) * line;
            if (i == row) {
                g.setColor(0x3060a0);
                g.fillRect(2, y - 2, GameState.screenWidth - 4, line);
            }
            MenuItem item = (MenuItem) rows.elementAt(i);
            item.paintIcon(g, 4, y);
            font.draw(g, item.label, 8 + iconSize, y, 0);
        }
        for (int i = 0; i < lines.size(); i++) {
            // Detail lines stack upward from one row above the bottom edge, with the last line
            // lowest.
            int y = GameState.screenHeight - line - (lines.size() - i) * font.getHeight();
            font.draw(g, (String) lines.elementAt(i), 4, y, 0);
        }
        // The base canvas draws last, on top of the panel.
        super.paint(g);
    }
}
