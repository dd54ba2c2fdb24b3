package Pooh;

final class emgatopcauca implements Action {

    public final void execute() {
        // Closes the menu, then requests ranking 2.
        GameState.closeMenu();
        Messenger.getInstance().requestRank(2);
    }
}
