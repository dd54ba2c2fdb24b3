package Pooh;

/**
 * Asks to switch to another character.
 */
final class SwitchCharacterAction implements Action {

    public final void execute() {
        GameState.closeMenu();
        Messenger.getInstance().write(Messenger.SWITCH_CHARACTER);
    }
}
