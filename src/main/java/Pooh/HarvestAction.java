/*
 * Closes all open menus, then writes the HARVEST message through Messenger.
 */
package Pooh;

/**
 * Harvests the farm.
 */
final class HarvestAction implements Action {

    public final void execute() {
        GameState.closeMenu();
        Messenger.getInstance().write(Messenger.HARVEST);
    }
}
