/*
 * Drives the utilities menu opened by emgatienich through the test base class Game. Each test
 * picks entries by label, presses keys, and then reads back the packet the client queued for the
 * server with Game.next, reading the fields in the order they were written. A choice leaves
 * GameState.menus empty, so tests that chain several choices reopen the menu first with
 * emgatienich or emgakhugiaitri. The speed and item tests also check state held in statics such as
 * HP.hero.speed, Panel and ItemCounts.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import org.junit.Before;
import org.junit.Test;

/** The Tiện ích menu and the item panel. */
public class ToolsTest extends Game {

    /**
     * Every test starts with the utilities menu already on screen.
     */
    @Before
    public void open() {
        new emgatienich().execute();
    }

    @Test
    public void requests() throws Exception {
        Game.choose("Ch\u1ecdn khu");
        // This entry sends a CHAT packet whose text is Hud.mapData.
        assertEquals(Hud.mapData, Game.next(Messenger.CHAT).readUTF());
        assertTrue(GameState.menus.isEmpty());
        new emgatienich().execute();
        Game.choose("Ph\u00f2ng game");
        // The type-4 packet has an empty payload, so nothing follows its type.
        assertEquals(0, Game.next(4).available());
        new emgakhugiaitri().execute();
        // Opening emgakhugiaitri queues a ZONE packet of its own, which is read and dropped so the
        // next ZONE read gets the one from the menu choice.
        Game.next(Messenger.ZONE);
        new emgatienich().execute();
        Game.choose("\u0110ua th\u00fa");
        assertEquals(12, Game.next(Messenger.ZONE).readInt());
        // After the zone-12 request, Hud.savedArea still holds 9.
        assertEquals(9, Hud.savedArea);
        new emgatienich().execute();
        Game.choose("S\u00e2n bay");
        // This entry sends LEAVE with the single byte -1.
        assertEquals(-1, Game.next(Messenger.LEAVE).readByte());
    }

    @Test
    public void speedToggles() {
        // The label shows the current mode, so the first entry doubles the speed and the renamed
        // second entry restores the starting value.
        int speed = HP.hero.speed;
        Game.choose("T\u1ed1c \u0111\u1ed9: th\u01b0\u1eddng");
        assertEquals(2 * speed, HP.hero.speed);
        new emgatienich().execute();
        Game.choose("T\u1ed1c \u0111\u1ed9: nhanh");
        assertEquals(speed, HP.hero.speed);
    }

    @Test
    public void foodPanel() throws Exception {
        Game.giveItems();
        // Game.giveItems leaves two of item 9 in the counts.
        assertEquals(2, ItemCounts.getAmountById(9));
        Game.choose("Th\u1ee9c \u0103n");
        assertSame(Panel.getInstance(), GameUI.currentScreen);
        Game.press(8);
        // One press of key 8 moves the selection to index 3, and the panel's command label then
        // names item 9.
        assertEquals(1 + 2, Panel.selection);
        assertEquals("item 9", Panel.getInstance().command.label);
        Game.press(5);
        Game.choose("D\u00f9ng");
        DataInputStream use = Game.next(Messenger.USE_ITEM);
        // The USE_ITEM payload is a short item id, a byte (0 here) and an int count of 1 for a
        // single use.
        assertEquals(9, use.readShort());
        assertEquals(0, use.readByte());
        assertEquals(1, use.readInt());
        // Panel.useEnabled is cleared once the use request goes out.
        assertFalse(Panel.useEnabled);
        Game.choose("\u0110\u1eb7t");
        DataInputStream place = Game.next(Messenger.PLACE);
        // PLACE starts with an int, which is skipped before the short item id.
        place.readInt();
        assertEquals(9, place.readShort());
        assertSame(GameEngine.getInstance(), GameUI.currentScreen);
        assertFalse(Panel.open);
    }

    @Test
    public void quantityDialogUsesTheTypedCountUpToMax() throws Exception {
        Game.giveItems();
        Game.choose("Th\u1ee9c \u0103n");
        // With no move, key 5 acts on the first entry, item 7.
        Game.press(5);
        Game.choose("D\u00f9ng nhi\u1ec1u");
        // The count dialog proposes 3 before anything is typed.
        assertEquals("3", GameMenu.getCurrentName());
        // The TextBox appears only after the menu has run, so the test polls every 20 ms until it
        // is the current displayable.
        while (!(Display.getDisplay(Midlet.midlet).getCurrent() instanceof TextBox)) {
            Thread.sleep(20);
        }
        ((TextBox) Display.getDisplay(Midlet.midlet).getCurrent()).setString("6");
        GameUI.menu.commandAction(new Command("OK", Command.OK, 1), null);
        DataInputStream use = Game.next(Messenger.USE_ITEM);
        assertEquals(7, use.readShort());
        use.readByte();
        assertEquals(6, use.readInt());
        // Built directly with 4 and 3, the input sends a count of 3, not 4.
        new NumberInput(4, 3).execute();
        use = Game.next(Messenger.USE_ITEM);
        use.readShort();
        use.readByte();
        assertEquals(3, use.readInt());
    }
}
