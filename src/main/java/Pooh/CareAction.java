package Pooh;

/**
 * Takes care of the farm.
 */
final class CareAction implements Action {

    public final void execute() {
        // Closes the menu, then sends one request; no reply is awaited here.
        GameState.closeMenu();
        Messenger.getInstance().write(Messenger.CARE);
    }
}
