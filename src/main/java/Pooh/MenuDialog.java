package Pooh;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Text dialog: edits the value of the action it opens with (numbers only in mode 1, else typed as
 * the typing mode says) and runs that action on OK.
 */
public final class MenuDialog implements CommandListener {

    public NamedItem current;
    private Action action;
    private TextBox box;

    public void open(String title, Action action, int mode) {
        this.action = action;
        // An action that is not a NamedItem gets a fresh empty value to edit, so OK still runs it.
        current = action instanceof NamedItem ? (NamedItem) action : new NamedItem();
        // The text is at most 32 characters. Mode 1 allows digits only; otherwise the typing mode
        // picks predictive or non-predictive input.
        box = new TextBox(title, current.getName(), 32, mode == 1 ? TextField.NUMERIC
                : InputModeAction.predictive ? TextField.ANY : TextField.NON_PREDICTIVE);
        box.addCommand(new Command("OK", Command.OK, 1));
        box.addCommand(new Command("Tr\u1edf v\u1ec1", Command.BACK, 1));
        box.setCommandListener(this);
        Display.getDisplay(Midlet.midlet).setCurrent(box);
    }

    /**
     * Both OK and back return to the main screen. Only OK stores the text and runs the action, and
     * it stores first so the action sees the new text.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command.getCommandType() == Command.OK) {
            current.name = box.getString();
            action.execute();
        }
        Display.getDisplay(Midlet.midlet).setCurrent(GameState.mainScreen);
    }
}
