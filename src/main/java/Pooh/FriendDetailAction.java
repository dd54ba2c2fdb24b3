package Pooh;

import java.util.Vector;

/**
 * The options a list's bytes give: each sends its item id with the list's id, rights and the
 * selected row.
 */
public final class FriendDetailAction implements Action {

    private final FriendList list;
    private final String[] labels;
    private final int id;
    private final byte rights;
    private final byte[] itemIds;
    /** The option this action sends, or -1 for the menu of them all. */
    private int option = -1;

    public FriendDetailAction(FriendList list, String key, String[] labels, int id, byte rights, byte[] itemIds) {
        this.list = list;
        this.labels = labels;
        this.id = id;
        this.rights = rights;
        this.itemIds = itemIds;
    }

    public void execute() {
        // A chosen option sends and closes the menu; only the action with option -1 builds the
        // menu.
        if (option >= 0) {
            GameState.closeMenu();
            // The row is read when chosen, so it follows the selection at that moment.
            Messenger.getInstance().write(Messenger.LIST_OPTION, id, rights, itemIds[option], list.selectedIndex);
            return;
        }
        Vector options = new Vector();
        // Options go by index, so itemIds needs at least as many entries as labels.
        for (int i = 0; i < labels.length; i++) {
            FriendDetailAction choice = new FriendDetailAction(list, null, labels, id, rights, itemIds);
            choice.option = i;
            options.addElement(new MenuItem(labels[i], choice));
        }
        // With no labels the menu opens empty.
        PopupMenu.getInstance().show(options, 0);
    }
}
