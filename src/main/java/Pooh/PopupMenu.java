/*
 * Keeps a stack of open menus: open builds a fresh PopupMenu, selects its first entry that is not
 * a LabelItem and appends it to GameState.menus. LabelItem entries are painted as headings but
 * never selected. Grid cells share one width, wide enough for the longest label, and are CELL
 * tall; lists scroll so the selected row stays in view.
 */
package Pooh;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * An open menu: a list (mode 0 over the left soft key, mode 2 in the middle, titled lists across
 * the screen) or an icon grid. Keys 2/8 (and 4/6 in the grid) select, 5 or the left soft key runs
 * the entry, the right soft key goes back.
 */
public final class PopupMenu {

    static final int GRID = 1;
    private static final int CELL = 40;
    private static PopupMenu instance;
    private String title;
    Vector items;
    private int mode;
    /**
     * Index of the selected entry; it stays -1 until move finds an entry that is not a LabelItem.
     */
    int selected;
    private int top;

    public static PopupMenu getInstance() {
        if (instance == null) {
            instance = new PopupMenu();
        }
        return instance;
    }

    /**
     * Each call opens a new untitled menu through open rather than reusing this instance.
     */
    public void show(Vector items, int mode) {
        open(null, items, mode);
    }

    static void open(String title, Vector items, int mode) {
        PopupMenu menu = new PopupMenu();
        menu.title = title;
        menu.items = items;
        menu.mode = mode;
        // Starting at -1 makes move(1) land on index 0, or on the first selectable entry after it.
        menu.selected = -1;
        menu.move(1);
        GameState.menus.addElement(menu);
    }

    /** Steps the selection over the entries that can be chosen. */
    private void move(int step) {
        int next = selected;
        // Tries at most size positions, so a menu made only of LabelItems keeps its old selection
        // and no onSelect is called.
        for (int i = 0; i < items.size(); i++) {
            // Wraps both ways: with 5 entries, a step of 1 from 4 gives 0, and a step of -3 from 1
            // gives 3.
            next = (next + step + items.size()) % items.size();
            if (!(items.elementAt(next) instanceof LabelItem)) {
                selected = next;
                ((MenuItem) items.elementAt(next)).onSelect();
                return;
            }
        }
    }

    void update() {
        boolean[] keys = GameState.keyPressed;
        // In the grid, keys 2 and 8 move by a whole row of columns entries; lists move by one.
        int columns = mode == GRID ? columns() : 1;
        if (keys[2]) {
            move(-columns);
        } else if (keys[8]) {
            move(columns);
        } else if (keys[4] && mode == GRID) {
            move(-1);
        } else if (keys[6] && mode == GRID) {
            move(1);
        } else if ((keys[5] || keys[GameState.KEY_SOFT_LEFT]) && selected >= 0) {
            ((MenuItem) items.elementAt(selected)).confirm();
        } else if (keys[GameState.KEY_SOFT_RIGHT]) {
            GameState.backItem.confirm();
        }
    }

    /** A grid cell is as wide as the widest label needs. */
    private int cellWidth() {
        int w = CELL;
        for (int i = 0; i < items.size(); i++) {
            w = Math.max(w, GameState.font.measure(((MenuItem) items.elementAt(i)).label) + 6);
        }
        return w;
    }

    private int columns() {
        // There is at least one column, even when a cell is wider than the screen less its 8-pixel
        // margin.
        return Math.max(1, (GameState.screenWidth - 8) / cellWidth());
    }

    void paint(Graphics g) {
        Font font = GameState.font;
        int width = GameState.screenWidth;
        int height = GameState.screenHeight;
        if (mode == GRID) {
            int columns = columns();
            int cell = cellWidth();
            int rows = (items.size() + columns - 1) / columns;
            int x0 = (width - columns * cell) / 2;
            int y0 = (height - rows * CELL) / 2;
            box(g, x0 - 4, y0 - 4, columns * cell + 8, rows * CELL + 8);
            for (int i = 0; i < items.size(); i++) {
                MenuItem item = (MenuItem) items.elementAt(i);
                int x = x0 + i % columns * cell;
                int y = y0 + i / columns * CELL;
                if (i == selected) {
                    g.setColor(0xffd040);
                    g.drawRect(x + 1, y + 1, cell - 3, CELL - 3);
                }
                item.draw(g, x + cell / 2, y + CELL / 2 - 4);
                font.draw(g, item.label, x + cell / 2, y + CELL - 2, Graphics.BOTTOM | Graphics.HCENTER);
            }
            return;
        }
        int line = font.getHeight() + 4;
        int w = title == null ? 0 : width - 16;
        for (int i = 0; i < items.size(); i++) {
            w = Math.max(w, font.measure(((MenuItem) items.elementAt(i)).label) + 16);
        }
        w = Math.min(w, width - 4);
        // Two lines of height are kept free and a title takes one more, so at most this many rows
        // are drawn.
        int shown = Math.min(items.size(), (height - 2 * line) / line - (title == null ? 0 : 1));
        // Scrolls only as far as needed: with 5 rows shown, top 0 and selection 7, top becomes 3,
        // showing rows 3 to 7.
        top = Math.max(Math.min(top, selected), selected - shown + 1);
        int h = (shown + (title == null ? 0 : 1)) * line + 4;
        // An untitled mode 0 list sits at the left, its bottom one line above the screen's bottom
        // edge.
        int x = mode == 0 && title == null ? 2 : (width - w) / 2;
        int y = mode == 0 && title == null ? height - line - h : (height - h) / 2;
        box(g, x, y, w, h);
        if (title != null) {
            GameUI.nameText.draw(g, title, x + w / 2, y + 4, Graphics.TOP | Graphics.HCENTER);
            y += line;
        }
        for (int i = top; i < top + shown; i++) {
            int rowY = y + 2 + (i - top) * line;
            if (i == selected) {
                g.setColor(0x3060a0);
                g.fillRect(x + 2, rowY, w - 4, line);
            }
            (items.elementAt(i) instanceof LabelItem ? GameUI.textFont : font).draw(g,
                    ((MenuItem) items.elementAt(i)).label, x + 8, rowY + 2, 0);
        }
    }

    private static void box(Graphics g, int x, int y, int w, int h) {
        g.setColor(0x202848);
        g.fillRect(x, y, w, h);
        g.setColor(0xa0a0ff);
        g.drawRect(x, y, w - 1, h - 1);
    }
}
