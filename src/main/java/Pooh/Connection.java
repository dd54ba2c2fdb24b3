package Pooh;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The socket to the server. Each packet, both ways, is a type byte, a payload length (short) and
 * the payload; a thread of its own reads the server's packets and hands them to the handler.
 */
public final class Connection implements Runnable {

    private static Connection instance;
    public BaseHandler messageHandler;
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;

    public static Connection getInstance() {
        if (instance == null) {
            instance = new Connection();
        }
        return instance;
    }

    public void open(String address) throws IOException {
        // address is host:port, as the socket URL needs.
        socket = (StreamConnection) Connector.open("socket://" + address);
        in = socket.openDataInputStream();
        out = socket.openDataOutputStream();
        // The reader thread starts only once both streams are open.
        new Thread(this).start();
    }

    public void run() {
        StreamConnection mine = socket;
        DataInputStream in = this.in;
        try {
            while (true) {
                byte type = in.readByte();
                // The length reads unsigned, from 0 to 65535, and a length of 0 makes an empty
                // payload.
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                // Packets are handled on this reader thread, one at a time in arrival order.
                messageHandler.receive(new Packet(type, payload));
            }
        } catch (IOException e) {
            // A socket that was closed or replaced ends its thread quietly.
            if (socket == mine && out != null) {
                // close nulls out, so another failure after this one stays quiet.
                close();
                GameState.show("M\u1ea5t k\u1ebft n\u1ed1i v\u1edbi m\u00e1y ch\u1ee7");
            }
        }
    }

    /** The local player's id and name. */
    public static void handleSessionStart(Packet p) throws IOException {
        HP.hero.id = p.getStream().readInt();
        HP.hero.name = p.getStream().readUTF();
    }

    public static void handleSessionReady(Packet p) {
        Config.ready = true;
    }

    /**
     * Synchronized so packets sent from different threads never interleave their bytes.
     */
    synchronized void send(int type, byte[] payload) throws IOException {
        if (out == null) {
            throw new IOException("not connected");
        }
        out.writeByte(type);
        out.writeShort(payload.length);
        out.write(payload);
        out.flush();
    }

    public synchronized void close() {
        // out goes null first, so later sends fail with "not connected" and the reader thread's
        // error stays quiet.
        out = null;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
    }
}
