package Pooh;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

/**
 * Text box that replaces the auto-chat lines with what the user types, one message per line.
 */
final class InputTextScreen implements Action, CommandListener {

    // =====================================================================
    // Fields
    // =====================================================================
    private TextBox inputBox;
    private Command submitCommand;
    private Command backCommand;

    // =====================================================================
    // Constructor
    // =====================================================================
    public InputTextScreen() {
        // Accepts up to 1024 characters, with predictive input turned off.
        inputBox = new TextBox(GameText.labels[4], null, 1024, TextField.NON_PREDICTIVE);
        submitCommand = new Command("OK", Command.OK, 1);
        // BACK returns without saving.
        backCommand = new Command("Ok", Command.BACK, 1);
        inputBox.addCommand(submitCommand);
        inputBox.addCommand(backCommand);
        inputBox.setTicker(new Ticker(GameText.stopText));
        inputBox.setCommandListener(this);
    }

    // =====================================================================
    // Action implementation
    // =====================================================================
    public final void execute() {
        Display.getDisplay(Midlet.midlet).setCurrent(inputBox);
    }

    // =====================================================================
    // CommandListener implementation
    // =====================================================================
    public final void commandAction(Command command, Displayable displayable) {
        // Only OK saves the text; both commands return to the main screen.
        if (command == submitCommand) {
            AutoChatTimer.setLines(inputBox.getString());
        }
        Display.getDisplay(Midlet.midlet).setCurrent(GameState.mainScreen);
    }
}
