package Pooh;

/**
 * Chooses the selected row of a list: sends the list's id, rights and the row.
 */
public final class FriendPageAction implements Action {

    private final FriendList list;
    private final int id;
    private final byte rights;

    public FriendPageAction(FriendList list, int id, byte rights) {
        this.list = list;
        this.id = id;
        this.rights = rights;
    }

    public void execute() {
        // The row is read when run, so it follows the current selection.
        Messenger.getInstance().write(Messenger.LIST_SELECT, id, rights, list.selectedIndex);
    }
}
