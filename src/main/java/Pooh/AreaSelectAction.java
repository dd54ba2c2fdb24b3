package Pooh;

final class AreaSelectAction implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public void execute() {
        // The menu is closed before the map data is sent.
        GameState.closeMenu();
        ChatService.getInstance().send(Hud.mapData);
    }
}
