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
    public static volatile boolean running = false;
    // The loop's thread: a loop left running from before a stop and a start ends.
    private static volatile Thread thread;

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
        running = true;
        (thread = new Thread(this)).start();
        GameState.show(GameText.messages[4]);
    }

    // =====================================================================
    // Runnable implementation
    // =====================================================================
    public final void run() {
        while (running && thread == Thread.currentThread()) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
            }
            // The lines may have been replaced by a shorter or empty list
            Vector current = lines;
            if (index >= current.size()) {
                index = 0;
            }
            if (current.size() > 0) {
                ChatService.getInstance().send((String) current.elementAt(index));
            }
            index++;
            if (index >= current.size()) {
                index = 0;
            }
        }
        if (thread == Thread.currentThread()) {
            GameState.show(GameText.stopText);
        }
    }
}
