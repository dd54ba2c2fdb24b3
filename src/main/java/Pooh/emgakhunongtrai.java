/*
 * Closes the open menu, then moves to the zone held in Hud.FARM.
 */
package Pooh;

final class emgakhunongtrai implements Action {

    public final void execute() {
        GameState.closeMenu();
        Messenger.getInstance().goToZone(Hud.FARM);
    }
}
