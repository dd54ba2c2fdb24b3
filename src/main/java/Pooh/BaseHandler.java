package Pooh;

import java.io.IOException;

/**
 * Reads the packet types of the client's own part (the player's items), and hands every other
 * packet to handlePacket.
 */
public class BaseHandler implements PacketListener {

    static final byte INVENTORY = 100;

    void receive(Packet packet) {
        try {
            if (packet.type == INVENTORY) {
                Inventory.load(packet.getStream());
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        handlePacket(packet);
    }

    public void handlePacket(Packet packet) {
    }
}
