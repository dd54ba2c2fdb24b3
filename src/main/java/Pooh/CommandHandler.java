/*
 * Handles the number form's commands: the post command writes the text field's string to the
 * server as a NUMBER message, and then any command puts the game's main screen back on the
 * display.
 */
package Pooh;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * The number form: OK sends the number, both commands go back to the game.
 */
public final class CommandHandler implements CommandListener {

    private final Command post;
    private final TextField field;

    public CommandHandler(Command post, TextField field) {
        this.post = post;
        this.field = field;
    }

    /**
     * Commands are matched to post by identity, so any other command skips sending and only goes
     * back.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == post) {
            Messenger.getInstance().write(Messenger.NUMBER, field.getString());
        }
        Display.getDisplay(Midlet.midlet).setCurrent(GameState.mainScreen);
    }
}
