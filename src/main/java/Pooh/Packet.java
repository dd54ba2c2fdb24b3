package Pooh;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * A packet from the server: its type and a stream over its payload, the same stream on every call.
 */
public final class Packet {

    public byte type;
    private final DataInputStream stream;

    public Packet(byte type, byte[] payload) {
        this.type = type;
        this.stream = new DataInputStream(new ByteArrayInputStream(payload));
    }

    /**
     * The stream is shared, so each read advances it; read the fields once and in order.
     */
    public DataInputStream getStream() {
        return stream;
    }
}
