package Pooh;

/**
 * A row of the item choice window: choosing it sends the item's id and the values the server
 * gave with it.
 */
public final class ItemChoice extends MenuItem {

    private final int id;
    private final byte slotIndex;
    private final byte slotType;
    private final int extra1;
    private final short extra2;

    public ItemChoice(Anchor a, byte slotIndex, byte slotType, int extra1, short extra2) {
        // The row shows the anchor's name; only its id is kept.
        super(a.name, null);
        this.id = a.id;
        this.slotIndex = slotIndex;
        this.slotType = slotType;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    public void confirm() {
        // Sends the values in the order the server gave them, then closes the panel.
        Messenger.getInstance().write(Messenger.ITEM_CHOICE, id, slotIndex, slotType, extra1, extra2);
        Panel.getInstance().hide();
    }
}
