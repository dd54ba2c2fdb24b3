/*
 * Covers key handling on the world screen, the automatic step driven by AutoConfig, how Connection
 * hands incoming packets to its messageHandler, the reporting of a lost connection, a few HUD
 * helpers, and hand classification in HandRanker. Tests act through Game's helpers, pressing keys,
 * sending raw packets with Game.send and reading the client's packets with Game.next.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import org.junit.Test;

/** The world screen, the tools' HUD step, the connection and the tools' public calls. */
public class WorldTest extends Game {

    @Test
    public void starPicksTheNextPlayer() throws Exception {
        Anchor a = Game.player(7, "A");
        Game.player(8, "B");
        // Star cycles through the players from first to last and then to no target: A, B, then
        // null.
        Game.press(GameState.KEY_STAR);
        assertSame(a, Hud.target);
        Game.press(GameState.KEY_STAR);
        Game.press(GameState.KEY_STAR);
        assertNull(Hud.target);
    }

    @Test
    public void autoStepRequestsForTheTarget() throws Exception {
        Game.target(5, "T");
        // The target is on another map, so the automatic step has to change map before acting on
        // it.
        MapSwitcher.getInstance().goTo(HP.hero.mapId + 1, -1);
        Game.press(0);
        assertEquals(0, AutoConfig.getMode());
        // In mode 0 a step sends packet 17 with the target's id.
        assertEquals(5, Game.next(17).readInt());
        Game.press(GameState.KEY_POUND);
        Game.next(Messenger.STATUS);
        Game.press(GameState.KEY_POUND);
        // Each press of key 0 runs one step; the loop keeps stepping until mode 4, whose step
        // sends MAP for the target's map.
        while (AutoConfig.getMode() != 4) {
            Game.press(0);
        }
        assertEquals(Hud.target.mapId, Game.next(Messenger.MAP).readInt());
        Game.press(0);
        assertEquals(5, Game.next(Messenger.TARGET_ACTION).readInt());
        Game.press(0);
        // The step after TARGET_ACTION sets the mode to -1 and turns the automatic step off.
        assertEquals(-1, AutoConfig.getMode());
        assertFalse(AutoConfig.isEnabled());
    }

    @Test
    public void packetsBesidesTheOwnGoToHandlePacket() throws Exception {
        // The one-element array lets the anonymous handler hand the packet back, and the test
        // polls because the packet arrives on another thread.
        final Packet[] got = new Packet[1];
        BaseHandler handler = Connection.getInstance().messageHandler;
        Connection.getInstance().messageHandler = new BaseHandler() {
            public void handlePacket(Packet packet) {
                got[0] = packet;
            }
        };
        Game.send(60, new byte[] {0, 0, 0, 3, 1});
        while (got[0] == null) {
            Thread.sleep(20);
        }
        // The handler is put back before the assertions, so a failing assertion cannot leave the
        // stub in place.
        Connection.getInstance().messageHandler = handler;
        assertEquals(60, got[0].type);
        assertEquals(3, got[0].getStream().readInt());
        assertEquals(1, got[0].getStream().readByte());
    }

    @Test
    public void lostServerIsReported() throws Exception {
        // Closing the test's input side ends the client's reading, which sets GameState.message.
        Game.in.close();
        while (GameState.message == null) {
            Thread.sleep(20);
        }
        assertTrue(GameState.message.startsWith("M\u1ea5t k\u1ebft n\u1ed1i"));
        Messenger.getInstance().write(Messenger.CHAT, "lost");
        // After a write while disconnected and a reconnect, the zone entry still reaches the
        // server.
        Game.reconnect();
        new emgakhugiaitri().execute();
        assertEquals(9, Game.next(Messenger.ZONE).readInt());
    }

    @Test
    public void hudLineAndMenuLabel() {
        Hud.getInstance().menuItem.label = "x";
        new emgamenugio(new Handler()).execute();
        assertEquals("Menu", Hud.getInstance().menuItem.label);
        // Loading an image that does not exist gives one that is 1 pixel wide.
        assertEquals(1, emgacxx.load("nothing").getWidth());
        // The current time text is always six characters.
        assertEquals(6, emgamenugio2.currentTimeText().length());
    }

    @Test
    public void handRanks() {
        byte[] cards = {9, 0, 5, 8, 1, 4};
        HandRanker.sortBytes(cards);
        // The cards are sorted in place before being classified; this set gives 4.
        assertEquals(4, HandRanker.classifyHand(cards));
        assertEquals(1, HandRanker.classifyHand(new byte[] {0, 4, 8}));
        assertEquals(-1, HandRanker.classifyHand(new byte[] {40, 44, 48}));
        assertEquals(6, HandRanker.classifyHand(new byte[] {8, 9, 10, 11}));
        // An empty hand and the hand 40, 44, 48 both give -1.
        assertEquals(-1, HandRanker.classifyHand(new byte[0]));
    }
}
