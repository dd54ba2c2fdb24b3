package Pooh;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * Sound, and messages to a friend: open(friend) then open(screen) asks for the text, sends it and
 * goes back to the screen.
 */
public final class AudioPlayer extends NamedItem implements Action {

    private static AudioPlayer instance;
    private int friendId;
    private String friendName;
    private BaseCanvas previous;

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /** Plays the track's tone. */
    public void play(int track) {
        try {
            // Note 60 + track: track 0 is middle C, and track 12 is an octave up. Each tone lasts
            // 300 ms at volume 50.
            Manager.playTone(60 + track, 300, 50);
        } catch (MediaException | RuntimeException e) {
            // A device without sound stays silent.
        }
    }

    public void open(int friendId, String name) {
        this.friendId = friendId;
        this.friendName = name;
    }

    public void open(BaseCanvas previous) {
        this.previous = previous;
        // The text box starts empty, and name holds what was typed when execute runs.
        this.name = "";
        GameUI.menu.open(friendName, this, 0);
    }

    public void execute() {
        // Sends to the friend last set by open(friendId, name), even if open(screen) was never
        // called.
        Messenger.getInstance().send(friendId, name);
        // Without a prior open(screen), the message is sent and the screen stays as it is.
        if (previous != null) {
            previous.onShow();
        }
    }
}
