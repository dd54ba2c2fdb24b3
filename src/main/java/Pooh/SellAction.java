package Pooh;

/**
 * Sells the items of one id, or everything with -1.
 */
final class SellAction implements Action {

    /**
     * -1 sells everything.
     */
    private int itemId;

    SellAction(int itemId) {
        this.itemId = itemId;
    }

    public final void execute() {
        // The menu is closed before the request is sent, as in the other actions.
        GameState.closeMenu();
        Messenger.getInstance().write(Messenger.SELL, itemId);
    }
}
