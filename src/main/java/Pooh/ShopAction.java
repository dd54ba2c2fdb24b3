/*
 * Closes the menu, then writes a SHOP message via Messenger.
 */
package Pooh;

/**
 * Opens the shop.
 */
final class ShopAction implements Action {

    public final void execute() {
        GameState.closeMenu();
        Messenger.getInstance().write(Messenger.SHOP);
    }
}
