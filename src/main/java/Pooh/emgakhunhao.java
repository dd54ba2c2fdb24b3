/*
 * Closes the open menu, then asks the messenger to move to zone 11.
 */
package Pooh;

final class emgakhunhao implements Action {

    public final void execute() {
        GameState.closeMenu();
        Messenger.getInstance().goToZone(11);
    }
}
