/*
 * Exercises the VIP menu (emgamenuvip) against player 77 "Tom", who is made the target before each
 * test, together with the auto-chat and auto-kiss toggles. Tests pick entries by label. They then
 * check either the packet queued for the server, read with Game.next field by field, or static
 * flags such as emgahd111.running, ToggleTimer11.running and AutoKiss.enabled after switching a
 * loop off. The loops send on their own while on, so some tests sleep or poll, and each turns its
 * loop off before it ends.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import org.junit.Before;
import org.junit.Test;

/** Menu VIP, Auto Chat and Auto Kiss. */
public class VipTest extends Game {

    @Before
    public void open() throws Exception {
        // Friend, kiss and info entries act on this target, id 77.
        Game.target(77, "Tom");
        new emgamenuvip().execute();
    }

    @Test
    public void mapJump() throws Exception {
        Game.choose("Ch\u1ecdn map");
        // The map list holds 19 entries.
        assertEquals(19, Game.top().items.size());
        Game.choose("Khu C\u01b0\u1edbi");
        DataInputStream map = Game.next(Messenger.MAP);
        // The MAP payload is four ints, starting with the map id 4 and followed by -1, 336 and
        // 120.
        assertEquals(4, map.readInt());
        assertEquals(-1, map.readInt());
        assertEquals(336, map.readInt());
        assertEquals(120, map.readInt());
        // The hero's mapId changes right away, before any reply from the server.
        assertEquals(4, HP.hero.mapId);
    }

    @Test
    public void autoActionLoop() throws Exception {
        Game.choose("Auto h\u00e0nh \u0111\u1ed9ng");
        Game.press(5);
        // While the loop is off, the submenu has just two entries, which Game.labels joins with
        // "|".
        assertEquals("B\u1eadt|Tr\u1edf v\u1ec1", Game.labels());
        Game.choose("B\u1eadt");
        assertEquals(3, Game.next(Messenger.ACTION).readByte());
        // Two ACTION packets with the same byte show that the loop repeats.
        assertEquals(3, Game.next(Messenger.ACTION).readByte());
        // Reopening through emgahd1 offers the off entry now that the loop runs.
        new emgahd1().execute();
        Game.choose("T\u1eaft");
        assertFalse(emgahd111.running);
    }

    @Test
    public void autoEmotionLoop() throws Exception {
        Game.choose("Auto c\u1ea3m x\u00fac");
        // The emotion grid holds 12 entries.
        assertEquals(12, Game.top().items.size());
        // The grid has four columns: down two rows and left once is the eighth entry.
        Game.press(8);
        Game.press(8);
        Game.press(4);
        Game.press(5);
        Game.choose("B\u1eadt");
        // The entry reached by the key presses sends emotion byte 11.
        assertEquals(11, Game.next(Messenger.EMOTION).readByte());
        new ToggleMenu8().execute();
        Game.choose("T\u1eaft");
        assertFalse(ToggleTimer11.running);
    }

    @Test
    public void friendAddAndRemove() {
        Game.choose("K\u1ebft b\u1ea1n");
        // The confirmation text names the target, Tom.
        assertEquals("\u0110\u00e3 k\u1ebft b\u1ea1n v\u1edbi Tom.", GameState.message);
        assertTrue(emgandchat.isFriend(77));
        new emgamenuvip().execute();
        Game.choose("X\u00f3a b\u1ea1n");
        assertFalse(emgandchat.isFriend(77));
    }

    @Test
    public void requests() throws Exception {
        Game.choose("Map 26");
        // The direct map entry sends MAP with 26 as its first int.
        assertEquals(26, Game.next(Messenger.MAP).readInt());
        new emgamenuvip().execute();
        Game.choose("B\u1ea3ng x\u1ebfp h\u1ea1ng");
        Game.choose("Top C\u00e2u C\u00e1");
        // This ranking entry sends RANK with byte 2.
        assertEquals(2, Game.next(Messenger.RANK).readByte());
        new emgamenuvip().execute();
        Game.choose("Di Chuy\u1ec3n");
        Game.choose("Khu nh\u00e0 \u1edf");
        assertEquals(11, Game.next(Messenger.ZONE).readInt());
        // Besides the ZONE 11 request, Status.area is set to 11 on the client.
        assertEquals(11, Status.area);
    }

    @Test
    public void inputModeToggles() {
        boolean predictive = InputModeAction.predictive;
        Game.choose("Ki\u1ec3u g\u00f5");
        // Each choice flips the mode, so the test compares with the starting value instead of a
        // fixed one.
        assertEquals(!predictive, InputModeAction.predictive);
    }

    @Test
    public void autoChatSendsTheTypedLines() throws Exception {
        // The blank middle line is never sent: after "a" the next line sent is "b".
        AutoChatTimer.setLines("a\n\nb");
        new AutoChatMenu().execute();
        Game.choose("B\u1eadt");
        // Starting the loop shows GameText.messages[4].
        assertEquals(GameText.messages[4], GameState.message);
        // Stopped and started again within its sleep, the first loop sends one more line and ends.
        Thread.sleep(1000);
        new AutoChatMenu().execute();
        Game.choose("T\u1eaft");
        Thread.sleep(1000);
        new AutoChatMenu().execute();
        Game.choose("B\u1eadt");
        assertEquals("a", Game.next(Messenger.CHAT).readUTF());
        assertEquals("a", Game.next(Messenger.CHAT).readUTF());
        long second = System.currentTimeMillis();
        assertEquals("b", Game.next(Messenger.CHAT).readUTF());
        // More than 2500 ms pass between the second "a" and "b", the loop's pause between lines.
        assertTrue(System.currentTimeMillis() - second > 2500);
        new AutoChatMenu().execute();
        Game.choose("T\u1eaft");
        // The test waits until the loop reports GameText.stopText, so no chat loop is still
        // running when the next test starts.
        while (!GameText.stopText.equals(GameState.message)) {
            Thread.sleep(50);
        }
    }

    @Test
    public void autoKissActsOnTheTarget() throws Exception {
        // Confirming the HUD menu item opens the menu that lists Auto Kiss.
        Hud.getInstance().menuItem.confirm();
        Game.choose("Auto Kiss");
        Game.choose("B\u1eadt");
        // Each kiss step sends TARGET_ACTION with the target's id, 77.
        assertEquals(77, Game.next(Messenger.TARGET_ACTION).readInt());
        // backItem returns to the menu so Auto Kiss can be chosen again.
        GameState.backItem.confirm();
        Game.choose("Auto Kiss");
        Game.choose("T\u1eaft");
        assertFalse(AutoKiss.enabled);
    }
}
