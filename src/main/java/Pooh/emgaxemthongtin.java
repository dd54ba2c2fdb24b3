package Pooh;

final class emgaxemthongtin implements Action {

    /** Displays the selected target's ID in a notice dialog. */
    public void execute() {
        // Requires Hud.target to be non-null.
        GameState.show(" ID : " + Hud.target.id);
    }
}
