package Pooh;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * The farm animal types of /monsters.dat: a byte count, then each type's id, frame count, anchor
 * flag (bytes), its three growth stages' image ids (shorts), its frames (3 actions of 12 ticks,
 * bytes), its sprite id and minutes to grow up (shorts).
 */
public final class MonsterTypes {

    private static Hashtable types;

    /**
     * The file is read once, on the first call. An unknown id gives null.
     */
    public static PlayerData get(byte typeId) {
        if (types == null) {
            types = new Hashtable();
            try {
                DataInputStream in = new DataInputStream(MonsterTypes.class.getResourceAsStream("/monsters.dat"));
                // The count is a signed byte, so there are at most 127 types; a count of 0 or less
                // reads none.
                for (int n = in.readByte(); n > 0; n--) {
                    PlayerData type = new PlayerData();
                    type.kind = in.readByte();
                    type.frameCount = in.readByte();
                    type.flag = in.readByte();
                    for (int i = 0; i < 3; i++) {
                        type.stageImageIds[i] = in.readShort();
                    }
                    for (int i = 0; i < 3; i++) {
                        // Each action's frame array is filled whole, so its length sets how many
                        // bytes are read per action.
                        in.readFully(type.frames[i]);
                    }
                    type.spriteId = in.readShort();
                    type.matureMinutes = in.readShort();
                    // A later type with the same id replaces the earlier one.
                    types.put(Byte.valueOf(type.kind), type);
                }
            } catch (IOException e) {
                // types is already set when this is thrown, so later calls do not retry and see
                // only the types read so far.
                throw new RuntimeException(e.toString());
            }
        }
        return (PlayerData) types.get(Byte.valueOf(typeId));
    }
}
