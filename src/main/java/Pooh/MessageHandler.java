package Pooh;

import java.io.IOException;
import java.util.Vector;

/**
 * Dispatches incoming packets by type to the HUD, garden, session and panel code, reading each
 * payload field in the order the sender writes it.
 */
public final class MessageHandler extends BaseHandler implements PacketListener {

    // =====================================================================
    // Static access
    // =====================================================================
    public static MessageHandler instance;

    /**
     * The instance is created once but re-registered with the connection on every call, so
     * repeated installs keep a single handler.
     */
    public static void install() {
        if (instance == null) {
            instance = new MessageHandler();
        }
        Connection.getInstance().messageHandler = instance;
    }

    // =====================================================================
    // PacketListener implementation
    // =====================================================================
    public final void handlePacket(Packet packet) {
        // One try covers every case, so a short or malformed payload is printed and dropped, and
        // any effects applied before the failing read remain.
        try {
            // Each case must read exactly the sender's fields in order; one read too many or too
            // few misaligns every later field of that packet.
            switch (packet.type) {
                case 51 -> {
                    Hud.getInstance();
                    Hud.addItem(readItem(packet));
                }
                case 53 -> {
                    int itemId = packet.getStream().readInt();
                    Hud.getInstance();
                    Hud.removeItem(itemId);
                }
                case 54 -> {
                    Connection.handleSessionStart(packet);
                }
                case 55 -> {
                    Connection.handleSessionReady(packet);
                }
                case 57 -> {
                    int itemId = packet.getStream().readInt();
                    byte state = packet.getStream().readByte();
                    Hud.getInstance();
                    Hud.setItemState(itemId, state);
                }
                case 58 -> {
                    int playerId = packet.getStream().readInt();
                    int targetId = packet.getStream().readInt();
                    short effect = packet.getStream().readShort();
                    String text = "";
                    // The text field is present only when effect is -1; otherwise the next field
                    // on the wire is the item id.
                    if (effect == -1) {
                        text = packet.getStream().readUTF();
                    }
                    int itemId = packet.getStream().readInt();
                    byte kick = packet.getStream().readByte();
                    Hud.getInstance().applyAction(playerId, targetId, effect, text, itemId, kick);
                }
                case 59 -> {
                    int playerId = packet.getStream().readInt();
                    int x = packet.getStream().readInt();
                    short bubbleType = packet.getStream().readShort();
                    String label = "";
                    short duration = 0;
                    // A bubble type of -1 carries a label instead of a duration, so exactly one of
                    // the two is read.
                    if (bubbleType == -1) {
                        label = packet.getStream().readUTF();
                    } else {
                        duration = packet.getStream().readShort();
                    }
                    Hud.getInstance().applyEffect(playerId, x, bubbleType, label, duration);
                }
                case 60 -> {
                    // The count is a signed byte, so a negative value makes the allocation throw
                    // and the packet is dropped; each slot id is also read as a single byte.
                    byte count = packet.getStream().readByte();
                    int[] layoutIds = new int[count];
                    for (int i = 0; i < count; i++) {
                        layoutIds[i] = packet.getStream().readByte();
                    }
                    Hud.getInstance().setSlots(layoutIds);
                    GameState.refresh();
                }
                // Type 78 is accepted and ignored.
                case 78 -> {
                }
                case 82 -> {
                    int cellId = packet.getStream().readInt();
                    Garden.getInstance().harvest(cellId);
                }
                case 84 -> {
                    int cellId = packet.getStream().readInt();
                    short crop = packet.getStream().readShort();
                    Garden.getInstance().harvest(cellId, crop);
                }
                case 85 -> {
                    int itemId = packet.getStream().readInt();
                    Garden.getInstance().remove(itemId);
                }
                case 86 -> {
                    boolean enable = packet.getStream().readBoolean();
                    String message = "";
                    // Only a disabled message carries text.
                    if (!enable) {
                        message = packet.getStream().readUTF();
                    }
                    Garden.getInstance().showMessage(enable, message);
                }
                case 87 -> {
                    int itemId = packet.getStream().readInt();
                    byte mode = packet.getStream().readByte();
                    Garden.getInstance();
                    Anchor anchor;
                    // A rope is built only for items of type 2 or 13; any other packet of this
                    // type is read and ignored.
                    if ((anchor = Status.findItem(itemId)) != null
                            && (anchor.type == 2 || anchor.type == 13)) {
                        RopeSwing rope = new RopeSwing();
                        Hud.sprites.addElement(rope);
                        rope.attach(anchor);
                        rope.release();
                        // The rope's last point is placed to the right of the anchor
                        rope.segments[rope.segmentCount - 1].x = anchor.x + 70 + (Scale.factor - 1) * 35 + MathUtil.random(25);
                        rope.segments[rope.segmentCount - 1].y = anchor.y;
                        rope.released = 1;
                        rope.launchTimer = -1;
                        rope.grab(1);
                        // Mode 2 pulls, mode 3 also tethers and uses step length 2, and other
                        // modes leave the rope just grabbed.
                        if (mode == 2) {
                            rope.pulling = true;
                        } else if (mode == 3) {
                            rope.pulling = true;
                            rope.tethered = true;
                            rope.stepLength = 2;
                        }
                    }
                }
                case 88 -> {
                    int itemId = packet.getStream().readInt();
                    byte slotIndex = packet.getStream().readByte();
                    byte slotType = packet.getStream().readByte();
                    int extra1 = packet.getStream().readInt();
                    short extra2 = packet.getStream().readShort();
                    Garden.getInstance();
                    Anchor anchor;
                    // Falls back to the friend list when the item is not in status; the loop keeps
                    // the last match, not the first.
                    if ((anchor = Status.findItem(itemId)) == null && FriendList.listItems != null) {
                        for (int i = 0; i < FriendList.listItems.size(); i++) {
                            Anchor candidate;
                            if ((candidate = (Anchor) FriendList.listItems.elementAt(i)).id == itemId) {
                                anchor = candidate;
                            }
                        }
                    }
                    // No dialog opens when neither source holds the item, but the state is still
                    // refreshed below.
                    if (anchor != null) {
                        Vector rows = new Vector();
                        rows.addElement(
                                new ItemChoice(
                                        anchor, slotIndex, slotType, extra1, extra2));
                        Panel.getInstance().open(
                                new String[] { Text.dialogTitle }, new Vector[1], rows);
                        Panel.getInstance().show();
                    }
                    GameState.refresh();
                }
                case 91 -> {
                    int id = packet.getStream().readInt();
                    short width = packet.getStream().readShort();
                    short height = packet.getStream().readShort();
                    // The chunk count is a signed byte and each row length a signed short, so
                    // negative values throw and drop the packet.
                    byte chunkCount = packet.getStream().readByte();
                    byte[][] rows = new byte[chunkCount][];
                    for (int i = 0; i < chunkCount; i++) {
                        int rowLength = packet.getStream().readShort();
                        rows[i] = new byte[rowLength];
                        packet.getStream().read(rows[i]);
                    }
                    Garden.getInstance().loadSnapshot(id, width, height, rows);
                }
                case 92 -> {
                    Hud.ready = packet.getStream().readBoolean();
                    // The speed field follows only when ready is true.
                    if (Hud.ready) {
                        HP.hero.speed = packet.getStream().readShort();
                    }
                }
                case 93 -> {
                    int itemId = packet.getStream().readInt();
                    int slot = packet.getStream().readInt();
                    Hud.getInstance().moveItem(itemId, slot);
                }
                case -69 -> {
                    GameState.show(Text.welcomeTitle, new WelcomeScreen());
                }
                case -68 -> {
                    byte index = packet.getStream().readByte();
                    int currentValue = packet.getStream().readInt();
                    Hud.getInstance().setStat(index, currentValue);
                }
                default -> {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reads an item from the packet stream
    public static Anchor readItem(Packet packet) throws IOException {
        Anchor anchor = new Anchor();
        anchor.id = packet.getStream().readInt();
        anchor.setName(packet.getStream().readUTF());
        byte partCount = packet.getStream().readByte();
        for (int i = 0; i < partCount; i++) {
            anchor.addPart(new Part(packet.getStream().readShort()));
        }
        // Position starts equal to its origin for both axes.
        anchor.x = anchor.originX = packet.getStream().readShort();
        anchor.y = anchor.originY = packet.getStream().readShort();
        anchor.layer = packet.getStream().readByte();
        // The wire value is subtracted from 100, so a sent 30 becomes 70 percent; results outside
        // byte range wrap.
        anchor.healthPercent = (byte) (100 - packet.getStream().readByte());
        anchor.spriteWidth = packet.getStream().readShort();
        anchor.spriteHeight = packet.getStream().readShort();
        return anchor;
    }
}
