package Pooh;

import java.io.IOException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the client: the main canvas and its loop, the world screen and the connection to the
 * server named by the system property pooh.server (host:port, localhost by default).
 */
public final class Midlet extends MIDlet {

    public static MIDlet midlet;

    protected void startApp() {
        // A resumed MIDlet keeps the running game.
        if (midlet != null) {
            return;
        }
        midlet = this;
        // The main screen is created first; the handler, the engine's onShow and the connection
        // all come after it.
        GameState.mainScreen = new MainCanvas();
        MessageHandler.install();
        GameEngine.getInstance().onShow();
        Display.getDisplay(this).setCurrent(GameState.mainScreen);
        // getProperty returns the localhost default when pooh.server is unset.
        String address = System.getProperty("pooh.server", "localhost:7001");
        try {
            Connection.getInstance().open(address);
        } catch (IOException e) {
            // A failed connection does not stop startup; it only shows a message.
            GameState.show("Kh\u00f4ng k\u1ebft n\u1ed1i \u0111\u01b0\u1ee3c m\u00e1y ch\u1ee7 " + address);
        }
        // The loop starts last, once the screen, handler and connection are in place.
        new Thread(GameState.mainScreen).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        Connection.getInstance().close();
    }
}
