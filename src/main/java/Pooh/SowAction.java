/*
 * Closes the menu, then writes a SOW message via Messenger.
 */
package Pooh;

/**
 * Sows the farm.
 */
final class SowAction implements Action {

    public final void execute() {
        GameState.closeMenu();
        Messenger.getInstance().write(Messenger.SOW);
    }
}
