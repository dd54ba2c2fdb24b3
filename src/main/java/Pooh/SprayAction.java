/*
 * Closes the menu, then writes a SPRAY message via Messenger.
 */
package Pooh;

/**
 * Sprays the farm animals.
 */
final class SprayAction implements Action {

    public final void execute() {
        GameState.closeMenu();
        Messenger.getInstance().write(Messenger.SPRAY);
    }
}
