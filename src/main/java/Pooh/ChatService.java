/*
 * Sends chat lines to the server as a CHAT message through the shared Messenger, using one
 * instance made on first use.
 */
package Pooh;

/**
 * Sends chat lines.
 */
public final class ChatService {

    private static ChatService instance;

    public static ChatService getInstance() {
        if (instance == null) {
            instance = new ChatService();
        }
        return instance;
    }

    public void send(String text) {
        Messenger.getInstance().write(Messenger.CHAT, text);
    }
}
