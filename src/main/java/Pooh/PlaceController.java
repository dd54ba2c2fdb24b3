/*
 * Sends a PLACE request: enter boxes place as an Integer and placeId as a Short, so the payload is
 * six bytes, an int then a short.
 */
package Pooh;

/**
 * Places an item in a place.
 */
public final class PlaceController {

    private static PlaceController instance;

    public static PlaceController getInstance() {
        if (instance == null) {
            instance = new PlaceController();
        }
        return instance;
    }

    public void enter(int place, short placeId) {
        Messenger.getInstance().write(Messenger.PLACE, place, placeId);
    }
}
