package Pooh;

/**
 * The marker icons shown beside a selected farm animal.
 */
public final class Icons {

    public static SpriteSheet markers;

    static {
        // Loads from the UI pack's folder, then goes back to the root so later loads are
        // unaffected.
        ImageLoader.open(Text.uiImages);
        markers = SpriteSheet.create("markers", 16, 16);
        ImageLoader.close();
    }
}
