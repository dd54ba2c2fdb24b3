package Pooh;

final class PlaceAction2 implements Action {

    short placeId;

    public PlaceAction2(short placeId) {
        this.placeId = placeId;
    }

    public final void execute() {
        // Reads GameState.currentPlace at execution time, not at construction.
        Panel.getInstance().hide();
        PlaceController.getInstance().enter(GameState.currentPlace, placeId);
    }
}
