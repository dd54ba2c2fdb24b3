/*
 * Exercises the game's menus in the running emulator: each test opens a menu by key or through the
 * HUD menu entry, chooses entries by label, and reads the packet that reaches the test server to
 * see which request a choice sends. Before each test the hero is moved to a zone away from the
 * farm, and the test waits for that ZONE packet so the move has gone out first. Two tests build
 * menus by hand to check key movement and label deduplication.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.EOFException;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class MenuTest extends Game {

    @Before
    public void notAtTheFarm() throws Exception {
        new emgakhunhao().execute();
        Game.next(Messenger.ZONE);
    }

    @Test
    public void softKeyOpensUtilityMenu() throws Exception {
        Game.press(GameState.KEY_SOFT_LEFT);
        // The left soft key, with no menu or message open, opens the utility menu; its labels are
        // compared joined by "|".
        assertEquals("Ti\u1ec7n \u00edch|Menu VIP|Auto Chat|Auto Kiss|B\u1ea3n \u0111\u1ed3|B\u1ea1n b\u00e8|\u0110\u0103ng xu\u1ea5t|Chuy\u1ec3n nh\u00e2n v\u1eadt",
                Game.labels());
        Game.choose("Chuy\u1ec3n nh\u00e2n v\u1eadt");
        Game.next(Messenger.SWITCH_CHARACTER);
    }

    @Test
    public void logoutClosesTheConnection() throws Exception {
        // Opens the HUD menu, whose logout entry sends LOGOUT.
        Hud.getInstance().menuItem.confirm();
        Game.choose("\u0110\u0103ng xu\u1ea5t");
        Game.next(Messenger.LOGOUT);
        try {
            // next(-1) reads packets until one of type -1 or the end of the stream; an
            // EOFException means the game closed its socket.
            Game.next(-1);
            throw new AssertionError("still connected");
        } catch (EOFException e) {
            // Reconnects so the tests that follow share a live connection.
            Game.reconnect();
        }
    }

    @Test
    public void farmMenuAtTheFarm() throws Exception {
        new emgakhunongtrai().execute();
        // The farm lies in zone 10; while there, the HUD menu lists the farm entries checked
        // below.
        assertEquals(10, Game.next(Messenger.ZONE).readInt());
        Hud.getInstance().menuItem.confirm();
        assertEquals("B\u1ea3n \u0111\u1ed3|B\u1ea1n b\u00e8|Ch\u0103m s\u00f3c|N\u00f4ng tr\u1ea1i|V\u1eadt nu\u00f4i|C\u1eeda h\u00e0ng|Th\u00eam|\u0110\u0103ng xu\u1ea5t|Chuy\u1ec3n nh\u00e2n v\u1eadt",
                Game.labels());
        Game.choose("N\u00f4ng tr\u1ea1i");
        Game.choose("Thu ho\u1ea1ch");
        Game.next(Messenger.HARVEST);
        // A leaf entry closes every open menu, so the HUD menu must be opened again.
        assertTrue(GameState.menus.isEmpty());
        Hud.getInstance().menuItem.confirm();
        Game.choose("V\u1eadt nu\u00f4i");
        Game.choose("B\u00e1n");
        Game.choose("B\u00e1n g\u00e0");
        // That sell entry sends item id 50.
        assertEquals(50, Game.next(Messenger.SELL).readInt());
        Hud.getInstance().menuItem.confirm();
        Game.choose("Ch\u0103m s\u00f3c");
        assertEquals("Ch\u0103m s\u00f3c|Nh\u00e0 b\u1ebfp|Ti\u1ec1n: (" + Inventory.main.count + ")", Game.labels());
        Game.choose("Nh\u00e0 b\u1ebfp");
        // The first care entry sends INVENTORY yet leaves the care submenu on top, where the next
        // choice finds an entry with the submenu's own label.
        Game.next(Messenger.INVENTORY);
        Game.choose("Ch\u0103m s\u00f3c");
        Game.next(Messenger.CARE);
        Hud.getInstance().menuItem.confirm();
        Game.choose("Th\u00eam");
        // The more entry opens a submenu led by the label that heads the utility menu.
        assertEquals("Ti\u1ec7n \u00edch", ((MenuItem) Game.top().items.elementAt(0)).label);
    }

    @Test
    public void keysMoveOverLabelsAndGoBack() throws Exception {
        Vector items = new Vector();
        items.addElement(new MenuItem("a", new SowAction()));
        items.addElement(new LabelItem("-"));
        items.addElement(new MenuItem("b", new ShopAction()));
        GameState.showMenu("t", items);
        // The second menu gets its own Vector copy holding the same entries.
        GameState.showMenu("u", new Vector(items));
        // Key 8 moves down from entry 0, past the label line at 1, to entry 2.
        Game.press(8);
        assertEquals(2, Game.top().selected);
        // The right soft key closes only the top menu.
        Game.press(GameState.KEY_SOFT_RIGHT);
        assertEquals(1, GameState.menus.size());
        // Key 5 confirms the lower menu's entry, still at 0, so SOW is sent.
        Game.press(5);
        Game.next(Messenger.SOW);
    }

    @Test
    public void arrangeDropsRepeatedLabels() {
        Vector menu = new Vector();
        menu.addElement(new MenuItem("a", 1));
        menu.addElement(new MenuItem("a", 2));
        menu.addElement(new MenuItem("b", 3));
        menu.addElement(new MenuItem("a", 4));
        // Of the labels a, a, b, a, one a and the b remain, the b second.
        Menus.arrange(menu, 1);
        assertEquals(2, menu.size());
        assertEquals("b", ((MenuItem) menu.elementAt(1)).label);
    }

    @Test
    public void messageBoxClosesOnAKey() throws Exception {
        GameState.show("x");
        // The key only closes the message box; no menu opens behind it.
        Game.press(GameState.KEY_SOFT_LEFT);
        assertEquals(null, GameState.message);
        assertTrue(GameState.menus.isEmpty());
    }
}
