package Pooh;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import javax.microedition.lcdui.Canvas;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs the game once for all tests: MicroEmulator's headless device starts the MIDlet, which
 * connects to a server socket of the test's own. Each test starts with no menu, message, target or
 * other player.
 */
public abstract class Game {

    static ServerSocket server;
    static DataInputStream in;
    static DataOutputStream out;

    @BeforeClass
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        // Port 0 takes any free port; the server listens only on loopback, with a backlog of one.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // The game must connect within 10 seconds or accept throws.
        server.setSoTimeout(10000);
        // Set before the MIDlet starts so it connects to this server.
        System.setProperty("pooh.server", "localhost:" + server.getLocalPort());
        org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "Pooh.Midlet"});
        // The tutorial is switched off before the game connects, so it never takes over the map in
        // tests.
        GameState.tutorialMode = false;
        accept();
    }

    @Before
    public void reset() throws Exception {
        // Each test starts from the game's world screen with nothing shown over it.
        GameState.closeMenu();
        GameState.message = null;
        GameState.window = null;
        Hud.target = null;
        Hud.players.removeAllElements();
        Hud.sprites.removeAllElements();
        GameEngine.getInstance().onShow();
        // Drains last, so packets caused by the reset itself do not reach the test.
        drain();
    }

    private static void accept() throws IOException {
        Socket socket = server.accept();
        // Reads time out after 5 seconds, so a packet that never comes makes next throw instead of
        // hang.
        socket.setSoTimeout(5000);
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    /** Connects the game again, after a test closed the connection. */
    static void reconnect() throws Exception {
        Connection.getInstance().open("localhost:" + server.getLocalPort());
        accept();
    }

    /** The payload of the next packet of the type that reaches the server; others are skipped. */
    static DataInputStream next(int type) throws IOException {
        // A frame is a type byte, an unsigned 2-byte length and the payload.
        while (true) {
            // The type is read as a signed byte, so next(-1) matches type 0xFF; used with no such
            // packet, it reads until the connection closes.
            int t = in.readByte();
            byte[] payload = new byte[in.readUnsignedShort()];
            in.readFully(payload);
            if (t == type) {
                return new DataInputStream(new ByteArrayInputStream(payload));
            }
        }
    }

    /** Drops what the game has sent so far. */
    static void drain() throws IOException {
        // Only bytes that have already arrived are dropped.
        in.skip(in.available());
    }

    /** The server lists the hero's items: 500 money; 7 (3, kind 4), 8 (1, kind 1), 9 (2, kind 4). */
    static void giveItems() throws Exception {
        // Layout: int money, byte count, then per item int id, int count, byte kind and UTF name.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(500);
        out.writeByte(3);
        int[][] items = {{7, 3, 4}, {8, 1, 1}, {9, 2, 4}};
        for (int i = 0; i < 3; i++) {
            out.writeInt(items[i][0]);
            out.writeInt(items[i][1]);
            out.writeByte(items[i][2]);
            out.writeUTF("item " + items[i][0]);
        }
        // Cleared first, so the wait below sees the new list and not an old one.
        Inventory.entries.removeAllElements();
        send(BaseHandler.INVENTORY, bytes.toByteArray());
        while (Inventory.entries.size() < 3) {
            Thread.sleep(20);
        }
    }

    /** Sends a packet of the fields (Integer int, Short short, Byte byte, Boolean boolean, String UTF) and waits for the game to take it. */
    static void packet(int type, Object... fields) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        for (Object f : fields) {
            if (f instanceof Integer) {
                data.writeInt((Integer) f);
            } else if (f instanceof Short) {
                data.writeShort((Short) f);
            } else if (f instanceof Byte) {
                data.writeByte((Byte) f);
            } else if (f instanceof Boolean) {
                data.writeBoolean((Boolean) f);
            } else {
                data.writeUTF((String) f);
            }
        }
        send(type, bytes.toByteArray());
        // The game is given 150 ms to handle the packet; nothing confirms that it did.
        Thread.sleep(150);
    }

    static void send(int type, byte[] payload) throws IOException {
        out.writeByte(type);
        out.writeShort(payload.length);
        out.write(payload);
        out.flush();
    }

    /** Presses a game key (0-9, or a GameState.KEY_ constant) and waits for the loop to take it. */
    static void press(int key) throws InterruptedException {
        // 0 to 9 map to the number keys and -6 and -7 to the soft keys; any other key becomes
        // pound.
        int code = key < 10 ? Canvas.KEY_NUM0 + key : key == GameState.KEY_SOFT_LEFT ? -6
                : key == GameState.KEY_SOFT_RIGHT ? -7 : key == GameState.KEY_STAR ? Canvas.KEY_STAR : Canvas.KEY_POUND;
        GameState.mainScreen.keyPressed(code);
        Thread.sleep(200);
    }

    /** The player appears at (40, 10): one part (outfit 3), layer 2, 30 on the wire for health. */
    static Anchor player(int id, String name) throws Exception {
        // Fields: id, name, 1 part, outfit 3, x 40, y 10, layer 2, health 30, then 16 and 32.
        packet(51, id, name, (byte) 1, (short) 3, (short) 40, (short) 10, (byte) 2, (byte) 30, (short) 16, (short) 32);
        return Status.findItem(id);
    }

    /** The player appears and * makes it the target. */
    static Anchor target(int id, String name) throws Exception {
        Anchor a = player(id, name);
        press(GameState.KEY_STAR);
        return a;
    }

    /** A list packet: the key, then FriendList.parseData's layout; friends are 500 + row, option 7 "o". */
    static byte[] list(String key, int type, String[] rows) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF(key);
        out.writeUTF("T");
        out.writeInt(9);
        out.writeByte(type);
        out.writeByte(2);
        out.writeShort(rows.length);
        for (int i = 0; i < rows.length; i++) {
            // Type 0 rows carry only an index; other rows carry badge 40 + row, friend id 500 +
            // row and the index.
            if (type == 0) {
                out.writeShort(i);
            } else {
                out.writeByte(1);
                out.writeShort(40 + i);
                out.writeInt(500 + i);
                out.writeShort(i);
                // The friend list adds two more icon ids, -1 for none.
                if (key.equals(FriendList.friendListKey)) {
                    out.writeShort(-1);
                    out.writeShort(-1);
                }
            }
            out.writeUTF(rows[i]);
            out.writeUTF("s" + i);
        }
        // One option follows: id 7, label "o".
        out.writeByte(1);
        out.writeByte(7);
        out.writeUTF("o");
        return bytes.toByteArray();
    }

    /** Sends the list and waits until the game shows it. */
    static FriendList receive(byte[] list) throws Exception {
        java.util.Vector before = FriendList.listItems;
        send(BaseHandler.LIST, list);
        // Waits for a new Vector, so the game must build a new list on every parse or this never
        // ends.
        while (FriendList.listItems == before) {
            Thread.sleep(20);
        }
        return FriendList.getInstance();
    }

    static PopupMenu top() {
        // The last menu is on top; this throws when no menu is open.
        return (PopupMenu) GameState.menus.lastElement();
    }

    /** Runs the entry of the top menu that has the label. */
    static void choose(String label) {
        // The first entry with the label is run, so in a menu that repeats a label only the first
        // is reachable.
        for (int i = 0; i < top().items.size(); i++) {
            MenuItem item = (MenuItem) top().items.elementAt(i);
            if (label.equals(item.label)) {
                item.confirm();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    static String labels() {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < top().items.size(); i++) {
            s.append(i == 0 ? "" : "|").append(((MenuItem) top().items.elementAt(i)).label);
        }
        return s.toString();
    }
}
