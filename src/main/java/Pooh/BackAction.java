package Pooh;

/**
 * Goes back to the menu under the top one.
 */
final class BackAction implements Action {

    public void execute() {
        // On an empty stack nothing happens; otherwise only the top menu is removed.
        if (!GameState.menus.isEmpty()) {
            GameState.menus.removeElementAt(GameState.menus.size() - 1);
        }
    }
}
