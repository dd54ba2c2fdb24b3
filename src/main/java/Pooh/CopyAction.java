package Pooh;

final class CopyAction implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public void execute() {
        // Copies the target's position onto the local player.
        HP.hero.position = Hud.target.position;
    }
}
