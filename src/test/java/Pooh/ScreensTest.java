/*
 * Tests the map screen, the friend list, the history window and placing an item, driving the live
 * game with key presses, pointer events and server packets. Results are read from screen fields,
 * some private ones by reflection, or from the packets the game writes to the test server. Tests
 * that end on the map switch back to the world screen, so the next test starts in the world.
 */
package Pooh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import org.junit.Test;

/** The map, the friend list, the history window and placing an item. */
public class ScreensTest extends Game {

    private static MapScreen openMap() throws Exception {
        // The HUD menu's map entry opens the map and closes the menus.
        Hud.getInstance().menuItem.confirm();
        Game.choose("B\u1ea3n \u0111\u1ed3");
        return MapScreen.getInstance();
    }

    @Test
    public void mapPlaceIsChosenWithKeysAndTakesThePlayerThere() throws Exception {
        MapScreen map = openMap();
        assertSame(map, GameUI.currentScreen);
        assertTrue(GameState.menus.isEmpty());
        // From place 0, key 6 selects place 3 and key 8 then selects place 6.
        Game.press(6);
        assertEquals(3, map.selectedIndex);
        Game.press(8);
        assertEquals(6, map.selectedIndex);
        // Key 5 sends MAP with the selected place and returns to the world screen.
        Game.press(5);
        assertEquals(6, Game.next(Messenger.MAP).readInt());
        assertSame(GameEngine.getInstance(), GameUI.currentScreen);
    }

    @Test
    public void tappingTheSelectedPlaceGoesThere() throws Exception {
        MapScreen map = openMap();
        Thread.sleep(500);
        // Place 0 stands on tile (4, 4); its hit box rises 56 pixels from the tile's top.
        int x = map.offsetX + 4 * 16 + 8 - MapScreen.cameraX;
        // With 16-pixel tiles, the tap lands at the tile's centre column (4 * 16 + 8 = 72 map
        // pixels) and 28 pixels above its top, halfway up the hit box, shifted into screen
        // coordinates by the map offset and the camera.
        int y = map.offsetY + 4 * 16 - 28 - MapScreen.cameraY;
        GameState.mainScreen.pointerPressed(x, y);
        Thread.sleep(100);
        // Press and release at one point with no drag act as a tap; place 0 is selected when the
        // map opens, so the tap travels there.
        GameState.mainScreen.pointerReleased(x, y);
        assertEquals(0, Game.next(Messenger.MAP).readInt());
    }

    @Test
    public void mapOptions() throws Exception {
        MapScreen map = openMap();
        // The left soft key on the map opens its options menu of the Text labels.
        Game.press(GameState.KEY_SOFT_LEFT);
        assertEquals("Menu|N\u01a1i \u0111ang ch\u1ecdn|Y\u00eau c\u1ea7u|B\u1ea1n b\u00e8|G\u1eedi s\u1ed1|G\u1eedi t\u1ea5t c\u1ea3|C\u00e0i \u0111\u1eb7t",
                Game.labels());
        Game.choose("Y\u00eau c\u1ea7u");
        // The request entry writes packet type 6 holding an empty string.
        assertEquals("", Game.next(6).readUTF());
        Game.choose("G\u1eedi t\u1ea5t c\u1ea3");
        // available() gives the payload's length, so the send-all entry writes type 3 with no
        // payload.
        assertEquals(0, Game.next(3).available());
        // Action 4 puts the number form on the display; the loop waits until it is current.
        map.handleAction(4, 0);
        Display display = Display.getDisplay(Midlet.midlet);
        while (!(display.getCurrent() instanceof Form)) {
            Thread.sleep(20);
        }
        Command ok = new Command("OK", Command.OK, 1);
        // Fires OK as the form would, with a field holding 0912, which the game sends as a NUMBER
        // packet.
        new CommandHandler(ok, new TextField("", "0912", 50, TextField.PHONENUMBER)).commandAction(ok, null);
        assertEquals("0912", Game.next(Messenger.NUMBER).readUTF());
        // Leaves the map so the next test starts in the world.
        GameEngine.switchTo(GameEngine.WORLD);
    }

    @Test
    public void tutorialRunsOverTheMap() throws Exception {
        // Set before opening, so the map starts its tutorial.
        GameState.tutorialMode = true;
        MapScreen map = openMap();
        while (!Tutorial.modal) {
            Thread.sleep(20);
        }
        // While the tutorial runs, the map has no soft menu.
        assertNull(map.softMenu);
        for (int i = 0; i < 3; i++) {
            assertTrue(GameState.message.length() > 0);
            // Each press clears the hint; with the map modal, key 6 never moves the selection,
            // which stays at 0.
            Game.press(6);
        }
        assertEquals(0, map.selectedIndex);
        // The tutorial thread polls every 50 ms, so this gives it time to see the last hint closed
        // and finish.
        Thread.sleep(100);
        assertFalse(Tutorial.modal);
        assertFalse(GameState.tutorialMode);
        assertSame(map.menu, map.softMenu);
        // Action 7 runs the tutorial again from the settings; the loop waits for its first hint.
        map.handleAction(7, 0);
        while (GameState.message == null) {
            Thread.sleep(20);
        }
        while (Tutorial.modal) {
            // Key 5 only dismisses hints while the tutorial is modal.
            Game.press(5);
        }
        GameEngine.switchTo(GameEngine.WORLD);
    }

    @Test
    public void cameraDragsAndFlingsWithinTheMap() throws Exception {
        MapScreen map = openMap();
        MainCanvas canvas = GameState.mainScreen;
        canvas.pointerPressed(100, 100);
        Thread.sleep(100);
        // Dragging from x 100 to 40 moves the camera right by the 60 pixels the finger moved.
        canvas.pointerDragged(40, 60);
        Thread.sleep(100);
        assertEquals(60, MapScreen.cameraX);
        // 100 - 170 would give -70; the camera stops at the map's left edge, 0.
        canvas.pointerDragged(170, 100);
        Thread.sleep(100);
        assertEquals(0, MapScreen.cameraX);
        canvas.pointerReleased(170, 100);
        Thread.sleep(100);
        canvas.pointerPressed(160, 100);
        canvas.pointerDragged(120, 100);
        Thread.sleep(200);
        // The finger moves 100 pixels from press to release; a camera past 100 shows it coasted
        // on, yet it stays within the map's width of 34 16-pixel tiles less the screen width.
        canvas.pointerReleased(60, 100);
        Thread.sleep(1000);
        assertTrue(MapScreen.cameraX > 100 && MapScreen.cameraX <= 34 * 16 - GameState.screenWidth);
        GameEngine.switchTo(GameEngine.WORLD);
    }

    @Test
    public void friendListParsesByItsKey() throws Exception {
        // The friend key makes rows friends with ids 500 + row, a badge 40 + row and, from the two
        // -1 shorts, a third icon id of -1; Minh is row 1.
        FriendList friends = Game.receive(Game.list(FriendList.friendListKey, 6, new String[] {"Lan", "Minh"}));
        assertSame(friends, GameUI.currentScreen);
        // A friend list is also kept as the cache.
        assertSame(FriendList.listItems, FriendList.cachedFriends);
        FriendEntry minh = FriendList.findFriendById(501);
        assertEquals("Minh", minh.name);
        assertEquals("s1", minh.status);
        assertEquals(41, ((ItemRef) minh.badges.elementAt(0)).id);
        assertEquals(-1, minh.thirdIconId);
        Game.press(8);
        assertEquals(1, friends.selectedIndex);
        friends.overlayCommand.confirm();
        Game.choose("o");
        DataInputStream option = Game.next(Messenger.LIST_OPTION);
        assertEquals(9, option.readInt());
        assertEquals(2, option.readByte());
        assertEquals(7, option.readByte());
        // The option packet carries list id 9, the byte 2 written after the type, option 7, then
        // 1, the selected row rather than the friend's id 501.
        assertEquals(1, option.readInt());

        Game.receive(Game.list("shop", 6, new String[] {"A"}));
        assertEquals("A", ((FriendEntry) FriendList.listItems.elementAt(0)).name);
        // Another key replaces the shown rows, but the cached friends still answer lookups.
        assertEquals("Minh", FriendList.findFriendById(501).name);
        Game.press(GameState.KEY_SOFT_RIGHT);
        // The right soft key on this list sends LIST_SELECT with its id, 9.
        assertEquals(9, Game.next(Messenger.LIST_SELECT).readInt());

        // Type 0 rows carry only a short before their texts and come back as AvatarRow.
        Game.receive(Game.list("avatars", 0, new String[] {"X", "Y"}));
        assertEquals("Y", ((AvatarRow) FriendList.listItems.elementAt(1)).name);
        Game.press(5);
        assertSame(GameEngine.getInstance(), GameUI.currentScreen);
    }

    @Test
    public void friendBecomesTheTargetOrGetsAnItem() throws Exception {
        FriendList friends = Game.receive(Game.list(FriendList.friendListKey, 6, new String[] {"Lan", "Minh"}));
        // Key 5 leaves the friend list; the utility menu's friends entry brings back the same
        // instance.
        Game.press(5);
        Game.press(GameState.KEY_SOFT_LEFT);
        Game.choose("B\u1ea1n b\u00e8");
        assertSame(friends, GameUI.currentScreen);
        Game.press(8);
        Game.press(GameState.KEY_SOFT_RIGHT);
        // The right soft key makes the selected friend, Minh (501), the target and returns to the
        // world.
        assertEquals(501, Hud.target.id);
        assertEquals("Minh", Hud.target.name);
        assertSame(GameEngine.getInstance(), GameUI.currentScreen);

        Game.giveItems();
        Hud.getInstance().open("", 4);
        Game.press(5);
        Game.choose("T\u1eb7ng b\u1ea1n");
        Game.press(GameState.KEY_SOFT_RIGHT);
        // Giving to a friend sends USE_ON, starting with item 7, the first item giveItems lists.
        DataInputStream use = Game.next(Messenger.USE_ON);
        assertEquals(7, use.readInt());
        assertEquals(500, use.readInt());

        friends.showFriendList(false);
        Game.press(2);
        assertSame(GameEngine.getInstance(), GameUI.currentScreen);
        FriendList.clearCache();
        // With no cache, showFriendList(false) leaves the world screen in front.
        friends.showFriendList(false);
        assertSame(GameEngine.getInstance(), GameUI.currentScreen);
    }

    @Test
    public void screenThatComesToTheFrontClosesTheMenusOverTheOld() throws Exception {
        openMap();
        Game.press(GameState.KEY_SOFT_LEFT);
        for (int i = 0; i < 3; i++) {
            Game.press(8);
        }
        // A screen coming to the front closes the map's menus, even with one open and its
        // selection moved down.
        Game.receive(Game.list(FriendList.friendListKey, 6, new String[] {"Lan"}));
        assertTrue(GameState.menus.isEmpty());
        // Key 5 now reaches the friend list, not a menu entry, and sets no target.
        Game.press(5);
        assertNull(Hud.target);
    }

    @Test
    public void historyWindowScrollsWithinItsRange() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // A count of 12, then each line as a short and a string.
        out.writeShort(12);
        for (int i = 0; i < 12; i++) {
            out.writeShort(i);
            out.writeUTF("line " + i);
        }
        Game.send(BaseHandler.HISTORY, bytes.toByteArray());
        while (GameState.window == null) {
            Thread.sleep(20);
        }
        HistoryScreen history = (HistoryScreen) GameState.window;
        Game.press(2);
        // Key 2 at the top leaves scrollY at 0.
        assertEquals(0, field(history, "scrollY"));
        Game.press(8);
        // Key 8 scrolls by one line spacing.
        assertEquals(Scale.lineSpacing, field(history, "scrollY"));
        Thread.sleep(500);
        MainCanvas canvas = GameState.mainScreen;
        canvas.pointerPressed(GameState.centerX, GameState.centerY);
        Thread.sleep(100);
        canvas.pointerDragged(GameState.centerX, GameState.centerY - 30);
        Thread.sleep(100);
        // Dragging the finger 30 pixels up adds 30 to scrollY.
        assertEquals(Scale.lineSpacing + 30, field(history, "scrollY"));
        canvas.pointerReleased(GameState.centerX, GameState.centerY - 30);
        // A fling that passes the end coasts beyond it, short of the half window it may reach,
        // then comes back.
        Thread.sleep(300);
        canvas.pointerPressed(GameState.centerX, GameState.centerY);
        Thread.sleep(300);
        // Holding 300 ms, then releasing 41 pixels higher, flings past the end.
        canvas.pointerReleased(GameState.centerX, GameState.centerY - 41);
        int max = (Integer) field(history, "maxScroll");
        int highest = 0;
        // Samples targetY every 50 ms for about 1.5 seconds to catch its peak.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            highest = Math.max(highest, (Integer) field(history, "targetY"));
        }
        assertTrue(highest > max && highest < max + (Integer) field(history, "viewHeight") / 2);
        assertEquals(max, field(history, "targetY"));
        // Key 5 closes the history window.
        Game.press(5);
        assertNull(GameState.window);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField finds fields of the object's own class only, not inherited ones.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // Returns an Integer for int fields; assertEquals boxes an int literal, so the two compare
        // by value.
        return f.get(o);
    }

    @Test
    public void itemIsPlacedOnTheHerosCell() throws Exception {
        Game.giveItems();
        Hud.getInstance().open("", 4);
        Game.press(5);
        Game.choose("\u0110\u1eb7t t\u1ea1i \u0111\u00e2y");
        DataInputStream event = Game.next(Messenger.EVENT);
        assertEquals(1, event.readByte());
        // Coordinates are the hero's, rounded down to 24-pixel cells: an x of 50 gives 48.
        assertEquals(HP.hero.x / 24 * 24, event.readInt());
        assertEquals(HP.hero.y / 24 * 24, event.readInt());
        assertEquals(1, event.readInt());
        // The item is 7, the first item giveItems lists.
        assertEquals(7, event.readInt());
        // Placing also queues an Event as the last element of the game queue.
        assertSame(GameState.queue.lastElement().getClass(), Event.class);
    }
}
