package Pooh;

import java.util.Vector;

/**
 * Sends the stored chat lines in turn, one every 3 seconds, on its own thread until running is
 * cleared.
 */
final class AutoChatTimer implements Action, Runnable {

    // =====================================================================
    // Fields
    // =====================================================================
    private static Vector lines = LineSplitter.splitLines(GameText.messages[3]);
    private int index = 0;
    private boolean enabled;
    public static boolean running = false;

    // =====================================================================
    // Constructor
    // =====================================================================
    public AutoChatTimer(boolean enabled) {
        this.enabled = enabled;
    }

    // =====================================================================
    // Static: set lines
    // =====================================================================
    public static void setLines(String text) {
        // Null keeps the current lines; empty text gives an empty list, which pauses sending
        // without stopping the loop.
        if (text != null) {
            lines = LineSplitter.splitLines(text);
        }
    }

    // =====================================================================
    // Action implementation
    // =====================================================================
    public final void execute() {
        // An instance built with false is the stop command; the loop ends after its current sleep
        // and then shows the stop text.
        if (!enabled) {
            running = false;
            return;
        }
        if (running) {
            return;
        }
        new Thread(this).start();
        GameState.show(GameText.messages[4]);
    }

    // =====================================================================
    // Runnable implementation
    // =====================================================================
    public final void run() {
        running = true;
        while (running) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
            }
            // The lines may have been replaced by a shorter or empty list
            if (index >= lines.size()) {
                index = 0;
            }
            if (lines.size() > 0) {
                ChatService.getInstance().send((String) lines.elementAt(index));
            }
            index++;
            if (index >= lines.size()) {
                index = 0;
            }
        }
        GameState.show(GameText.stopText);
    }
}
