package Pooh;

final class emgasanbay implements Action {

    /** Sends the leave request and closes the menu. */
    public void execute() {
        // The leave request is sent before the menu is closed.
        Messenger.getInstance().sendLeave((byte) -1);
        GameState.closeMenu();
    }
}
