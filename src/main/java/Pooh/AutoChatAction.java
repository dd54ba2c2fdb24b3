package Pooh;

/**
 * Auto chat entries: 1 starts or stops the chat, 2 opens the text box, 3 saves its text.
 */
final class AutoChatAction implements Action {

    private int kind;

    AutoChatAction(int kind) {
        this.kind = kind;
    }

    public final void execute() {
        if (kind == 1) {
            // Starts a timer for the opposite of the current running state.
            new AutoChatTimer(!AutoChatTimer.running).execute();
        } else if (kind == 2) {
            AutoChat.saved = true;
            new InputTextScreen().execute();
        } else {
            // Any kind but 1 and 2 comes here, not only 3.
            AutoChat.saved = false;
        }
    }
}
