package Pooh;

final class CopyAction implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public void execute() {
        // Copies the source's position onto the local player.
        Midlet.player.position = Hud.source.position;
    }
}
