package Pooh;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes every request of the client. Where a caller passes a number, that number is the packet
 * type; the other requests take theirs from the table below.
 */
public final class Messenger {

    /**
     * Packet type numbers: each constant is written as the type of its request.
     */
    static final int CHAT = 30;
    static final int WHISPER = 31;
    static final int ZONE = 32;
    static final int RANK = 33;
    static final int LEAVE = 34;
    static final int MAP = 35;
    static final int ACTION = 36;
    static final int EMOTION = 37;
    static final int TARGET_ACTION = 38;
    static final int USE_ITEM = 39;
    static final int INVENTORY = 40;
    static final int LOGOUT = 41;
    static final int SWITCH_CHARACTER = 42;
    static final int SHOP = 43;
    static final int SELL = 44;
    static final int FERTILIZE = 45;
    static final int HARVEST = 46;
    static final int SOW = 47;
    static final int SPRAY = 48;
    static final int CARE = 49;
    static final int PLACE = 50;
    static final int NOTICE = 51;
    static final int STATUS = 52;
    static final int NUMBER = 53;
    static final int EVENT = 54;
    static final int LIST_OPTION = 55;
    static final int LIST_SELECT = 56;
    static final int USE_ON = 57;
    static final int ITEM_CHOICE = 58;

    private static Messenger instance;

    public static Messenger getInstance() {
        if (instance == null) {
            instance = new Messenger();
        }
        return instance;
    }

    /** Sends a private message. */
    public void send(int toId, String text) {
        // Goes out as an int id followed by a UTF string.
        write(WHISPER, toId, text);
    }

    /** Sends the text as a packet of the type; null sends none. */
    public void send(byte type, String text) {
        if (text == null) {
            write(type);
        } else {
            write(type, text);
        }
    }

    public void send(short type) {
        write(type);
    }

    public void request(int type, int targetId) {
        write(type, targetId);
    }

    /** Asks to move to a zone, which becomes the current area. */
    public void goToZone(int zone) {
        // The area changes before the request is written, so it stays changed even when sending
        // fails.
        Status.area = zone;
        write(ZONE, zone);
    }

    public void requestRank(int kind) {
        // The cast sends only the low 8 bits of the kind, as one byte.
        write(RANK, (byte) kind);
    }

    public void sendLeave(byte b) {
        write(LEAVE, b);
    }

    /**
     * Sends a packet whose payload holds the fields in order: Integer as int, Short as short, Byte
     * as byte, Boolean as boolean and String as UTF. The request is dropped while not connected.
     */
    void write(int type, Object... fields) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (int i = 0; i < fields.length; i++) {
                Object field = fields[i];
                if (field instanceof Integer) {
                    out.writeInt(((Integer) field).intValue());
                } else if (field instanceof Short) {
                    out.writeShort(((Short) field).shortValue());
                } else if (field instanceof Byte) {
                    out.writeByte(((Byte) field).byteValue());
                } else if (field instanceof Boolean) {
                    out.writeBoolean(((Boolean) field).booleanValue());
                } else {
                    out.writeUTF((String) field);
                }
            }
            // The packet is sent only after every field was written. An IOException from writing
            // or sending is logged and the request is lost.
            Connection.getInstance().send(type, bytes.toByteArray());
        } catch (IOException e) {
            System.out.println("request " + type + " not sent: " + e.getMessage());
        }
    }
}
