package Pooh;

/**
 * Fertilizes the farm with an item, or with any with -1.
 */
final class FertilizeAction implements Action {

    private int id;

    FertilizeAction(int id) {
        this.id = id;
    }

    public final void execute() {
        GameState.closeMenu();
        // -1 is sent as it is, asking for any item.
        Messenger.getInstance().write(Messenger.FERTILIZE, id);
    }
}
