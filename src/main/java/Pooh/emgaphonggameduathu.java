package Pooh;

final class emgaphonggameduathu implements Action {

    private int roomType;

    public emgaphonggameduathu(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Types 3, 4 and any other value do nothing.
     */
    public final void execute() {
        switch (roomType) {
            case 1: {
                // Copies the hero's spawn point into Status before sending the request.
                Status.spawnX = HP.hero.spawnX;
                Status.spawnY = HP.hero.spawnY;
                GameState.closeMenu();
                Hud.roomState = 1;
                Messenger.getInstance().send((short) 4);
                break;
            }
            case 2: {
                GameState.closeMenu();
                // The current area is saved before area 12 is requested.
                Hud.savedArea = Status.area;
                Messenger.getInstance().goToZone(12);
                break;
            }
            case 3:
                break;
            case 4:
                break;
            default:
        }
    }
}
