package Pooh;

final class emgatopcaothu implements Action {

    public final void execute() {
        // Closes the menu, then requests ranking 1.
        GameState.closeMenu();
        Messenger.getInstance().requestRank(1);
    }
}
