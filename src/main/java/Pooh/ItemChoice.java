package Pooh;

/**
 * A row of the item choice window: choosing it sends the item's id and the values the server
 * gave with it.
 */
public final class ItemChoice extends MenuItem {

    public ItemChoice(Anchor a, byte slotIndex, byte slotType, int extra1, short extra2) {
        super(a.name, () -> {
            Messenger.getInstance().write(Messenger.ITEM_CHOICE, a.id, slotIndex, slotType, extra1, extra2);
            Panel.getInstance().hide();
        });
    }
}
