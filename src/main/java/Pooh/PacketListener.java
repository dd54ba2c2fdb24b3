package Pooh;

/**
 * Receives the packets of the connection.
 */
public interface PacketListener {

    /**
     * Each packet's stream is shared, so its payload can be read through only once.
     */
    void handlePacket(Packet packet);
}
