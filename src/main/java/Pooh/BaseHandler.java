package Pooh;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the packet types of the client's own part, and hands every other packet to handlePacket:
 * the player's items (Inventory.load); a list (its key, then its bytes as FriendList.parseData
 * reads them), cached under its key and shown; a history (a short count, then each icon (short)
 * and caption), shown in a window.
 */
public class BaseHandler implements PacketListener {

    static final byte INVENTORY = 100;
    static final byte LIST = 101;
    static final byte HISTORY = 102;

    void receive(Packet packet) {
        DataInputStream in = packet.getStream();
        try {
            // Each known type returns, so it is never passed on to handlePacket.
            if (packet.type == INVENTORY) {
                Inventory.load(in);
                return;
            } else if (packet.type == LIST) {
                String key = in.readUTF();
                // Whatever the stream reports as left after the key becomes the list's bytes.
                byte[] data = new byte[in.available()];
                in.readFully(data);
                // Cached first, since loadFromCache reads it back by the key.
                FriendList.cache.put(key, data);
                FriendList.getInstance().loadFromCache(key);
                return;
            } else if (packet.type == HISTORY) {
                short[] icons = new short[in.readShort()];
                String[] captions = new String[icons.length];
                for (int i = 0; i < icons.length; i++) {
                    icons[i] = in.readShort();
                    captions[i] = in.readUTF();
                }
                GameState.show(Text.historyTitle, new HistoryScreen(icons, captions));
                return;
            }
        } catch (IOException e) {
            // A broken packet of these types is dropped, not handed on.
            e.printStackTrace();
            return;
        }
        // Only packets of other types reach here.
        handlePacket(packet);
    }

    public void handlePacket(Packet packet) {
    }
}
