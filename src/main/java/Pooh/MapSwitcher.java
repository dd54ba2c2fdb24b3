package Pooh;

/**
 * Moves the hero to another map: the map becomes the current place and the request carries the
 * entry and the hero's position.
 */
public final class MapSwitcher {

    private static MapSwitcher instance;

    public static MapSwitcher getInstance() {
        if (instance == null) {
            instance = new MapSwitcher();
        }
        return instance;
    }

    /**
     * The hero's map id and the current place are both set before the request, which also carries
     * the hero's present position.
     */
    public void goTo(int map, int entry) {
        HP.hero.mapId = map;
        GameState.currentPlace = map;
        Messenger.getInstance().write(Messenger.MAP, map, entry, HP.hero.x, HP.hero.y);
    }
}
