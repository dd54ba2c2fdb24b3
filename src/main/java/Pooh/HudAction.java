package Pooh;

/**
 * The world's menu entries, one Action for several: 0 the "Menu" soft key (the farm menu on the
 * farm's screen or in its zone, else the utility menu), 1 the map, 2 the friend list whose right
 * soft key makes the selected friend the target, 3 going to the place chosen on the map.
 */
final class HudAction implements Action {

    private final int type;

    HudAction(int type) {
        this.type = type;
    }

    public void execute() {
        switch (type) {
        case 0:
            Hud.getInstance().openMenu(Status.area != Hud.FARM && !(GameUI.currentScreen instanceof Garden));
            break;
        case 1:
            GameEngine.switchTo(GameEngine.MAP);
            break;
        case 2:
            Hud.getInstance().showList();
            FriendList.getInstance().setRightCommand();
            break;
        default:
            // Every type other than 0 to 2 lands here: it travels to the place selected on the
            // map, then shows the world.
            MapSwitcher.getInstance().goTo(MapScreen.getInstance().selectedIndex, -1);
            GameEngine.switchTo(GameEngine.WORLD);
        }
    }
}
