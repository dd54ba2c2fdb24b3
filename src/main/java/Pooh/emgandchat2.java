package Pooh;

final class emgandchat2 implements Action {

    public final void execute() {
        // Closes the menu before switching to map 26.
        GameState.closeMenu();
        MapSwitcher.getInstance().goTo(26, -1);
    }
}
