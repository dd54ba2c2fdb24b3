/*
 * Closes the open menu, then asks the messenger to move to zone 9.
 */
package Pooh;

final class emgakhugiaitri implements Action {

    public final void execute() {
        GameState.closeMenu();
        Messenger.getInstance().goToZone(9);
    }
}
