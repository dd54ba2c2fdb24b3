package Pooh;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The hero's items, as the server's inventory packet last listed them: the money, then each item's
 * id, count, kind and name.
 */
public final class Inventory {

    private static Inventory instance;
    public static Vector entries = new Vector();
    /** The copies in use of items of kind 1 and of kind 4. */
    public static Vector[] inUse = {new Vector(), new Vector()};
    /** The money. */
    public static InventoryEntry main = new InventoryEntry();
    /**
     * Kept across loads: a later packet overwrites an id's definition but never removes one.
     */
    private static Hashtable defs = new Hashtable();
    public static String code;

    public static Inventory getInstance() {
        if (instance == null) {
            instance = new Inventory();
        }
        return instance;
    }

    public static ItemDef getDef(int id) {
        // Null for an id that no inventory packet has named.
        return (ItemDef) defs.get(Integer.valueOf(id));
    }

    /** The entries the item panel lists before the items: the money. */
    public static Vector getFixedEntries() {
        Vector fixed = new Vector();
        fixed.addElement(main);
        return fixed;
    }

    /** Asks the server for the inventory packet. */
    public void refresh() {
        Messenger.getInstance().write(Messenger.INVENTORY);
    }

    /** Uses the item selected in the item panel on the player with the id. */
    public void use(int id, boolean b) {
        Messenger.getInstance().write(Messenger.USE_ON, selectedEntry().id, id, b);
    }

    /** The entry selected in the item panel. */
    static InventoryEntry selectedEntry() {
        // The panel lists the fixed entries first, so with the money row before them, selection 1
        // is item 0. The selection must be past the fixed rows.
        return (InventoryEntry) entries.elementAt(Panel.selection - getFixedEntries().size());
    }

    static void load(DataInputStream in) throws IOException {
        // Reads must follow the packet's order: money, item count, then per item its id, count,
        // kind and name.
        main.count = in.readInt();
        entries.removeAllElements();
        // The count is one signed byte, so there are at most 127 items, and a negative count reads
        // none.
        for (int n = in.readByte(); n > 0; n--) {
            InventoryEntry entry = new InventoryEntry();
            entry.id = in.readInt();
            entry.count = in.readInt();
            ItemDef def = new ItemDef();
            def.type = in.readByte();
            def.name = in.readUTF();
            defs.put(Integer.valueOf(entry.id), def);
            entries.addElement(entry);
        }
    }
}
