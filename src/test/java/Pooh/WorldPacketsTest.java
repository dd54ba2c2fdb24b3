/*
 * Feeds server packets to the running client with Game.packet, whose arguments become the payload
 * fields in order. It then checks what MessageHandler made of them: the hero's identity, speed and
 * stats, other players as Anchor objects, the Garden farm screen with its Monster animals,
 * RopeSwing sprites in Hud.sprites, and the item panel. The helpers lan and farm set up a shared
 * start, player 7 and a 3 by 2 farm. Some tests also read the client's replies with Game.next, or
 * sleep so that animals and ropes can move over time.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import org.junit.Test;

/** The server's world packets, read by MessageHandler in the running game. */
public class WorldPacketsTest extends Game {

    /**
     * Zero-valued byte for the many empty byte fields in packet argument lists.
     */
    private static final byte B0 = 0;

    /** Player 7 "Lan": 30 on the wire is 70 percent health. */
    private static Anchor lan() throws Exception {
        // Later tests rely on what this player gets here: x 40, layer 2, outfit 3 and 70 percent
        // health.
        return Game.player(7, "Lan");
    }

    @Test
    public void sessionStartsAndIsReady() throws Exception {
        // Packet 54 sets the hero's id and name, and the empty packet 55 then sets Config.ready.
        Game.packet(54, 1, "G\u1ea5u");
        assertEquals(1, HP.hero.id);
        assertEquals("G\u1ea5u", HP.hero.name);
        Game.packet(55);
        assertTrue(Config.ready);
    }

    @Test
    public void playerAppearsChangesAndLeaves() throws Exception {
        Anchor lan = lan();
        assertEquals("Lan", lan.name);
        assertEquals(40, lan.x);
        assertEquals(40, lan.originX);
        assertEquals(2, lan.layer);
        assertEquals(70, lan.healthPercent);
        assertEquals(3, lan.outfitId);
        // Packet 57 sets player 7's type to 13.
        Game.packet(57, 7, (byte) 13);
        assertEquals(13, lan.type);
        // Packet 60 has no asserted effect; the correct handling of packet 93 right after it shows
        // that its four bytes were all consumed.
        Game.packet(60, (byte) 3, (byte) 4, (byte) 5, (byte) 6);
        Game.packet(93, 9, 1);
        assertEquals(9, Hud.slots[1]);
        Game.press(GameState.KEY_STAR);
        assertSame(lan, Hud.target);
        // Packet 53 removes player 7 and also clears Hud.target, which pointed at it.
        Game.packet(53, 7);
        assertNull(Status.findItem(7));
        assertNull(Hud.target);
    }

    @Test
    public void actionsAndEffectsReadTheirOptionalFields() throws Exception {
        Anchor lan = lan();
        // Packet 51 adds player 8, "Minh", with the same field layout used for the hero in the
        // rope test.
        Game.packet(51, 8, "Minh", B0, (short) 0, (short) 0, B0, B0, (short) 16, (short) 32);
        // An icon field of -1 means a text follows; the bubble shows it on the sender, player 7.
        Game.packet(58, 7, 8, (short) -1, "xin ch\u00e0o", 5, B0);
        assertEquals("xin ch\u00e0o", lan.bubble);
        Game.packet(58, 7, 8, (short) 4, 5, (byte) 1);
        assertEquals(4, lan.bubbleIcon);
        // After the form with icon 4 and a final byte of 1, player 8 can no longer be found.
        assertNull(Status.findItem(8));
        Game.packet(59, 7, 0, (short) -1, "!");
        assertEquals("!", lan.bubble);
        Game.packet(59, 7, 0, (short) 6, (short) 90);
        assertEquals(6, lan.bubbleIcon);
        // The short 90 after icon 6 sets the bubble's tick count, which starts counting down, so
        // it is checked only as above 80.
        assertTrue(lan.bubbleTicks > 80);
    }

    @Test
    public void statsSpeedWelcomeAndIgnored() throws Exception {
        // Packet -68 writes 1500 into HP.hero.stats[2].
        Game.packet(-68, (byte) 2, 1500);
        assertEquals(1500, HP.hero.stats[2]);
        int speed = HP.hero.speed;
        // With false, packet 92 clears Hud.ready and reads no speed; with true, a short speed
        // follows.
        Game.packet(92, false);
        assertFalse(Hud.ready);
        assertEquals(speed, HP.hero.speed);
        Game.packet(92, true, (short) 6);
        assertEquals(6, HP.hero.speed);
        // The starting speed is restored for the packets that follow.
        Game.packet(92, true, (short) speed);
        Game.packet(78, 1, 2);
        Game.packet(-69);
        // Packet -69 opens a WelcomeScreen titled with Text.welcomeTitle.
        assertTrue(GameState.window instanceof WelcomeScreen);
        assertEquals(Text.welcomeTitle, GameState.window.title.label);
    }

    /** A farm of 3 by 2 cells: a crop at 1, a chicken at 2 and a fish at 4. */
    private static Garden farm() throws Exception {
        // As the javadoc above says, only the chicken and the fish become animals; the crop does
        // not, so farm.animals has two entries.
        Game.packet(91, 1, (short) 3, (short) 2, (byte) 2, (short) 3, B0, (byte) 10, (byte) 50,
                (short) 3, B0, (byte) 54, B0);
        return Garden.getInstance();
    }

    @Test
    public void farmSnapshotHarvestRemoveAndMessage() throws Exception {
        new emgakhunhao().execute();
        Garden farm = farm();
        // The farm packet makes Garden the current screen.
        assertSame(farm, GameUI.currentScreen);
        Game.press(GameState.KEY_SOFT_LEFT);
        // The left soft key opens the farm menu, and this entry leads to a menu whose first item
        // is the utilities label.
        Game.choose("Th\u00eam");
        assertEquals("Ti\u1ec7n \u00edch", ((MenuItem) Game.top().items.elementAt(0)).label);
        Game.press(GameState.KEY_SOFT_RIGHT);
        assertEquals(2, farm.animals.size());
        Monster chicken = (Monster) farm.animals.elementAt(0);
        assertEquals(50, chicken.typeId);
        assertEquals(2, chicken.id);
        // Packets 84 and 82 are for cell 1, the crop; packet 85 removes the animal with id 2, the
        // chicken.
        Game.packet(84, 1, (short) 20);
        Game.packet(82, 1);
        Game.packet(85, 2);
        assertEquals(1, farm.animals.size());
        // Packet 86 comes in two forms, false with a text and true with none; neither changes the
        // animal list.
        Game.packet(86, false, "\u0111\u00f3ng");
        Game.packet(86, true);
        Game.packet(85, 4);
        assertTrue(farm.animals.isEmpty());
        // The right soft key leaves the farm for the GameEngine screen.
        Game.press(GameState.KEY_SOFT_RIGHT);
        assertSame(GameEngine.getInstance(), GameUI.currentScreen);
    }

    @Test
    public void animalsWanderWithinTheFarmAndPauseWhenSelected() throws Exception {
        Garden farm = farm();
        Monster fish = (Monster) farm.animals.elementAt(1);
        // It sets out from the middle of its cell, (1, 1).
        assertTrue(MathUtil.distance(36, 36, fish.x, fish.y) < 24);
        int x = fish.x;
        int y = fish.y;
        boolean moved = false;
        // The test polls every 50 ms, up to 40 times, which gives about two seconds, for any
        // change of position.
        for (int i = 0; i < 40 && !moved; i++) {
            Thread.sleep(50);
            moved = fish.x != x || fish.y != y;
        }
        assertTrue(moved);
        // Cells are 24 pixels, so the fish stays within 72 by 48.
        assertTrue(fish.x >= 0 && fish.x < 3 * 24 && fish.y >= 0 && fish.y < 2 * 24);
        // Two presses of key 6 move the selection onto the fish, and the selected animal stops
        // moving.
        Game.press(6);
        Game.press(6);
        assertSame(fish, Status.selected);
        assertTrue(fish.paused);
        x = fish.x;
        Thread.sleep(300);
        assertEquals(x, fish.x);
    }

    @Test
    public void ropeIsCastOnAFishingPlayer() throws Exception {
        Anchor lan = lan();
        Game.packet(87, 7, (byte) 2);
        // Action 3 casts no rope until player 7's type has been set to 2.
        assertTrue(Hud.sprites.isEmpty());
        Game.packet(57, 7, (byte) 2);
        Game.packet(87, 7, (byte) 3);
        RopeSwing rope = (RopeSwing) Hud.sprites.elementAt(0);
        assertSame(lan, rope.owner);
        assertTrue(rope.tethered);
        // Casting the rope also sets player 7's action to 13.
        assertEquals(13, lan.action);
        // The rope is given a second to settle before its links are measured.
        Thread.sleep(1000);
        // The constraint keeps every link but the free end's near the step length, though the
        // middle points sag 6 a tick.
        for (int i = 1; i < rope.segmentCount - 1; i++) {
            Particle a = rope.segments[i - 1];
            Particle b = rope.segments[i];
            assertTrue(MathUtil.distance(a.x, a.y, b.x, b.y) <= rope.stepLength + 3);
        }
        Game.packet(51, HP.hero.id, "me", B0, (short) 0, (short) 0, B0, B0, (short) 16, (short) 32);
        Game.packet(57, HP.hero.id, (byte) 13);
        Hud.clear();
        Game.packet(87, HP.hero.id, (byte) 2);
        // For the hero, packet 87 with 2 sets Hud.mode to 13 and adds a rope that pulls instead of
        // one that is tethered.
        assertEquals(13, Hud.mode);
        assertTrue(((RopeSwing) Hud.sprites.elementAt(1)).pulling);
    }

    @Test
    public void itemChoiceForAWorldItem() throws Exception {
        lan();
        // Packet 88 for player 7 opens the item panel, titled with the player's name.
        Game.packet(88, 7, (byte) 1, (byte) 2, 100, (short) 5);
        assertSame(Panel.getInstance(), GameUI.currentScreen);
        assertEquals("Lan", Panel.getInstance().command.label);
        Game.press(5);
        DataInputStream choice = Game.next(Messenger.ITEM_CHOICE);
        // Key 5 sends ITEM_CHOICE with the same fields packet 88 carried: id 7, bytes 1 and 2, int
        // 100 and short 5.
        assertEquals(7, choice.readInt());
        assertEquals(1, choice.readByte());
        assertEquals(2, choice.readByte());
        assertEquals(100, choice.readInt());
        assertEquals(5, choice.readShort());
        assertFalse(Panel.open);
        Game.receive(Game.list("shop", 6, new String[] {"Hoa"}));
        // Id 500 is no player, so the label comes from the "shop" list received just before.
        Game.packet(88, 500, B0, B0, 0, (short) 0);
        assertEquals("Hoa", Panel.getInstance().command.label);
    }

    @Test
    public void targetJobsOnAPlayerOfTheWorld() throws Exception {
        Anchor lan = Game.target(7, "Lan");
        new emgamenuvip().execute();
        Game.choose("Xem th\u00f4ng tin");
        // The info entry shows the target's id in the form " ID : 7".
        assertEquals(" ID : 7", GameState.message);
        new emgatienich().execute();
        Game.choose("Copy nh\u00e2n v\u1eadt");
        // Copying makes the hero share the target's position object, not a copy of it.
        assertSame(lan.position, HP.hero.position);
    }
}
