package Pooh;

import java.util.Vector;

/**
 * Toggles whether the current target is a friend.
 */
public final class emgandchat implements Action {

    /**
     * Holds the target objects themselves. Every element must be a Player, because lookups cast by
     * id.
     */
    private static Vector friends = new Vector();

    /** Adds or removes the currently targeted character from the friends list. */
    public final void execute() {
        // Requires Hud.target to be non-null. addFriendItems only offers this action when it is.
        if (isFriend(Hud.target.id)) {
            // Remove from friends list
            int targetId = Hud.target.id;
            int index = 0;
            int vectorIndex = 0;

            // isFriend has just found the id, so the loop always hits a match. Only the first
            // matching entry is removed.
            while (index < emgandchat.friends.size()) {
                if (targetId == ((Player) emgandchat.friends.elementAt(index)).id) {
                    vectorIndex = index;
                    break;
                }
                index++;
            }

            emgandchat.friends.removeElementAt(vectorIndex);
            StringBuffer sb = new StringBuffer();
            sb.append(gamevn24h.friendTexts[0]);
            sb.append(Hud.target.name);
            sb.append(".");
            GameState.show(sb.toString());
        } else {
            // Add to friends list
            emgandchat.friends.addElement(Hud.target);
            StringBuffer sb = new StringBuffer();
            sb.append(gamevn24h.friendTexts[1]);
            sb.append(Hud.target.name);
            sb.append(".");
            GameState.show(sb.toString());
        }
    }

    /**
     * Determines whether the specified ID is in the friends list.
     */
    public static boolean isFriend(int id) {
        for (int idx = 0; idx < friends.size(); idx++) {
            if (id == ((Player) friends.elementAt(idx)).id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds friend-related menu entries to the given vector based on current state.
     */
    public static Vector addFriendItems(Vector menuList) {
        if (Hud.target != null) {
            // Determine label for add/remove action
            String label;
            if (isFriend(Hud.target.id)) {
                label = gamevn24h.friendTexts[2];
            } else {
                label = gamevn24h.friendTexts[3];
            }
            menuList.addElement(new MenuItem(label, new emgandchat()));
        }
        menuList.addElement(new MenuItem(gamevn24h.friendTexts[4], new emgandchat2()));
        menuList.addElement(new MenuItem("Bảng xếp hạng", new RankMenu()));
        return menuList;
    }
}
