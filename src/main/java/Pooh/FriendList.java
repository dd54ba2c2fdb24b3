/*
 * A single shared canvas shows a scrolling list, either of friend entries or of avatar rows,
 * painted on top of the previous screen or of the game engine. Row data lives as byte arrays in
 * the static cache under a key. loadFromCache passes a hit to parseData, which reads a header, the
 * rows and an optional action table, then hands the rows to setEntries and sets the title, the
 * layout and the right-hand command. The static list, the cached friend list and pendingAction are
 * shared across calls; setEntries acts on pendingAction once the friend list arrives and then
 * resets it. handleAction runs the numbered commands that the menu items carry.
 */
package Pooh;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class FriendList extends BaseCanvas {

   private MenuItem rightCommand;
   public static FriendList instance;
   private String title;
   public static Vector cachedFriends;
   private MenuItem defaultCommand;
   /**
    * Index into listItems. selectEntry and paintList only move it to a valid position, but
    * setEntries resets it to 0 even for an empty list.
    */
   public int selectedIndex;
   /**
    * Pixel height of one row. It is also the divisor that turns Scroller.scrollY into the first
    * visible row.
    */
   private int rowHeight;
   public static Vector listItems = new Vector();
   private boolean selectionHidden = false;
   public static Hashtable cache = new Hashtable();
   public BaseCanvas previousScreen;
   /**
    * Horizontal scroll of the selected row's overflowing text, advanced by paintList. It starts at
    * -20, and negative values draw with no shift, so text waits 10 frames (20 / 2 px) before it
    * moves.
    */
   private int scrollOffset = -20;
   public static boolean reloading = false;
   /**
    * Read by setEntries when the friend list arrives. 1 switches the engine to its pending state,
    * 2 closes this screen and sets the event queue mode, and anything else shows the list. It is
    * always reset to 0 afterwards.
    */
   public static byte pendingAction = 0;
   /**
    * Set by showFriendList(true) so the next parseData keeps that select command; parseData clears
    * it at the end.
    */
   private boolean suppressDefault = false;
   /**
    * 0 is the cached friend list, 5 is avatar rows and 6 is other friend entries. paintList casts
    * rows to AvatarRow for 5 and to FriendEntry for 0 or 6.
    */
   private int listType = 0;
   public static String friendListKey = "friendlist";


   /**
    * Created on the first call; every later call returns the same object.
    */
   public static FriendList getInstance() {
      if(instance == null) {
         instance = new FriendList();
      }

      return instance;
   }

   /**
    * Remembers the screen underneath so closing can return to it, unless that screen is the
    * engine, the panel or this list, in which case closing falls back to the engine.
    */
   public final void onShow() {
      this.selectedIndex = 0;
      this.defaultCommand = new MenuItem(ResourceIds.closeLabel, 1);
      this.command = this.defaultCommand;
      this.previousScreen = null;
      if(GameUI.currentScreen != GameEngine.getInstance() && GameUI.currentScreen != Panel.getInstance() && GameUI.currentScreen != getInstance()) {
         this.previousScreen = GameUI.currentScreen;
      }

      this.refreshTitle();
      super.onShow();
      if(GameUI.mode > 0) {
         this.selectionHidden = true;
      }

   }

   public final void layoutList() {
      // Rows start 20 px from the left and are screenWidth - 40 wide. The content height is count
      // * rowHeight (10 rows of 40 px gives 400), and the viewport is the layout height less 5,
      // the title and two spacings.
      GameUI.listPanel.setLayout(20, Layout.get().top + Layout.titleHeight + Scale.spacing, GameState.screenWidth - 40, this.rowHeight, GameState.screenWidth - 40, listItems.size() * this.rowHeight, GameState.screenWidth - 40, Layout.get().height - 5 - (Layout.titleHeight + 2 * Scale.spacing), listItems.size());
      // An empty list leaves the scrollbar range as it was.
      if(listItems.size() > 0) {
         Scrollbar.get().setRange(listItems.size() * this.rowHeight, Layout.get().height - 5 - (Layout.titleHeight + 2 * Scale.spacing));
      }

   }

   public final void refreshTitle() {
      if(GameUI.mode == 0) {
         Layout.get().drawTitle(this.title, GameState.screenWidth - 20, GameState.screenHeight - GameUI.footerHeight - 20, 1);
      } else {
         Layout.get().drawTitle(this.title, GameState.screenWidth - 20 * Scale.factor, GameState.screenHeight - GameUI.headerHeight - GameUI.footerHeight - 10 + (Overlay.active?7 * Scale.factor:0), 1);
      }

      // top must be set before layoutList, which reads it for the list position.
      Layout.get().top = 10 + GameUI.headerHeight;
      // listItems is null after the close command, so only the title is redrawn then.
      if(listItems != null) {
         this.layoutList();
      }

   }

   public FriendList() {
      // For example, a scale factor of 2 gives 80 px rows.
      this.rowHeight = 40 * Scale.factor;
   }

   /**
    * Picking the row that is already selected with triggerAction set runs the right command. An
    * out-of-range index keeps the old selection but still restarts text scrolling.
    */
   public final void selectEntry(int entryIndex, boolean triggerAction) {
      if(triggerAction && entryIndex == this.selectedIndex) {
         this.onCommand(this.rightCommand);
      }

      this.scrollOffset = -20;
      if(entryIndex >= 0 && entryIndex < listItems.size()) {
         this.selectedIndex = entryIndex;
      }

   }

   public final void setSelectionHidden(boolean hidden) {
      this.selectionHidden = hidden;
   }

   public final void paintList(Graphics g) {
      g.setClip(0, 0, GameState.screenWidth, GameState.screenHeight);
      if(this.previousScreen != null) {
         this.previousScreen.paint(g);
      } else {
         GameEngine.getInstance().paint(g);
      }

      Layout.get().paint(g);
      g.translate(0, Layout.get().top + Layout.titleHeight + Scale.spacing);
      g.setClip(0, 0, GameState.screenWidth, GameState.screenHeight);
      // Only visible rows are drawn. With scrollY 100, rowHeight 40 and screenHeight 320, start is
      // 2 and end is 2 + 7 + 1 = 10, capped at the row count.
      int start = Scroller.scrollY / this.rowHeight;
      if(start < 0) {
         start = 0;
      }

      int end = start + (GameState.screenHeight - 40) / this.rowHeight + 1;
      if(end > listItems.size()) {
         end = listItems.size();
      }

      if(this.listType == 5) {
         int y = this.rowHeight * start;

         for(int i = start; i < end; ++i) {
            g.setClip(10 * Scale.factor + 4 + Scale.factor, 0, Layout.get().width - 8 - (Scale.factor << 1), Layout.get().height - 5 - (Layout.titleHeight + 2 * Scale.spacing));
            // Each row is translated up by scrollY, and the translation is undone after the row so
            // the next clip is set in list coordinates.
            g.translate(0, -Scroller.scrollY);
            AvatarRow row = (AvatarRow)listItems.elementAt(i);
            int shift = 0;
            if(!this.selectionHidden && i == this.selectedIndex) {
               GameUI.highlight.draw(g, 10 * Scale.factor + 3 + 2 * Scale.factor, y + 2, GameState.screenWidth - 20 * Scale.factor - 6 - 4 * Scale.factor, this.rowHeight - 4);
               // the selected label scrolls when it is wider than the list
               if(row.width > Layout.get().width - 40) {
                  // Two pixels per paint. With a 300 px label and a 240 px layout, the overflow is
                  // 300 - 200 = 100, so the offset runs from -20 to 100 and then restarts.
                  this.scrollOffset += 2;
                  if(this.scrollOffset > row.width - (Layout.get().width - 40)) {
                     this.scrollOffset = -20;
                  }
               }

               shift = this.scrollOffset;
               if(this.scrollOffset < 0) {
                  shift = 0;
               }
            }

            // The icon width plus 4 px padding puts the name to the right of the icon, while the
            // label below starts at the row's left edge.
            int iconWidth = Draw.measure((short)row.id).width + 4;
            Draw.draw(g, row.id, 10 * Scale.factor + 10 + iconWidth / 2, y + this.rowHeight / 2 - 12 * Scale.factor + Scale.nameHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            GameUI.nameText.draw(g, row.name, 10 * Scale.factor + 10 + iconWidth, y + this.rowHeight / 2 - 12 * Scale.factor, 0);
            GameUI.textFont.draw(g, row.label, 10 * Scale.factor + 10 - shift, y + this.rowHeight / 2 + 3 * Scale.factor, 0);
            y += this.rowHeight;
            g.translate(0, Scroller.scrollY);
         }
      } else if(this.listType == 6 || this.listType == 0) {
         int y = this.rowHeight * start;

         for(int i = start; i < end; ++i) {
            int statusX = 0;
            g.setClip(10 * Scale.factor + 4, 0, Layout.get().width - 8, Layout.get().height - 5 - (Layout.titleHeight + 2 * Scale.spacing));
            g.translate(0, -Scroller.scrollY);
            FriendEntry entry = (FriendEntry)listItems.elementAt(i);
            int shift = 0;
            if(!this.selectionHidden && i == this.selectedIndex) {
               GameUI.highlight.draw(g, 10 * Scale.factor + 3 + 2 * Scale.factor, y + 2, GameState.screenWidth - 20 * Scale.factor - 6 - 4 * Scale.factor, this.rowHeight - 4);
               // the selected status scrolls when it is wider than the list
               int statusWidth = GameUI.textFont.measure(entry.status);
               // The status area is narrower than the row by 57 px at factor 1 and by 87 px at
               // factor 2; only wider text scrolls.
               if(statusWidth > Layout.get().width - (57 + (Scale.factor - 1) * 30)) {
                  this.scrollOffset += 2;
                  if(this.scrollOffset > statusWidth - (Layout.get().width - (57 + (Scale.factor - 1) * 30))) {
                     this.scrollOffset = -20;
                  }
               }

               shift = this.scrollOffset;
               if(this.scrollOffset < 0) {
                  shift = 0;
               }
            }

            entry.drawBadges(g, 10 * Scale.factor + 25 + (Scale.factor - 1) * 20, y + this.rowHeight - 5 * Scale.factor, false);
            int iconOffset = 0;
            // A present first icon pushes the name right by twice iconOffset.
            if(entry.iconId != -1) {
               iconOffset = 6 * Scale.factor;
               Draw.draw(g, entry.iconId, 60 + (Scale.factor - 1) * 30 + iconOffset, y + this.rowHeight / 2 - 12 * Scale.factor + Scale.nameHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            }

            // The clip keeps the name and status off the badge column. Its y is scrollY because
            // the graphics is currently translated by -scrollY.
            g.setClip(60 + (Scale.factor - 1) * 30, Scroller.scrollY, Layout.get().width - (47 + (Scale.factor - 1) * 30), Layout.get().height - 5 - (Layout.titleHeight + 2 * Scale.spacing));
            GameUI.nameText.draw(g, entry.name, 60 + (iconOffset << 1) + (Scale.factor - 1) * 30, y + this.rowHeight / 2 - 12 * Scale.factor, 0);
            if(entry.secondIconId != -1) {
               Draw.draw(g, entry.secondIconId, 60 + 6 * Scale.factor + (iconOffset << 1) + (Scale.factor - 1) * 30 + GameUI.nameText.measure(entry.name), y + this.rowHeight / 2 - 12 * Scale.factor + Scale.nameHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            }

            if(entry.thirdIconId != -1) {
               // A third icon shifts the status text right by 12 * factor to make room for it.
               statusX = 12 * Scale.factor;
               Draw.draw(g, entry.thirdIconId, 60 - shift + (Scale.factor - 1) * 30 + 6 * Scale.factor, y + this.rowHeight / 2 + 3 * Scale.factor + Scale.textHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            }

            GameUI.textFont.draw(g, entry.status, 60 - shift + (Scale.factor - 1) * 30 + statusX, y + this.rowHeight / 2 + 3 * Scale.factor, 0);
            y += this.rowHeight;
            g.translate(0, Scroller.scrollY);
         }
      }

      Scrollbar.get().draw(g, GameState.screenWidth - 10 * Scale.factor - 9 - Scale.factor);
      GameState.drawOverlay(g);
      // While the overlay is up it draws the commands, and the base class painting is skipped.
      if(Overlay.active) {
         Overlay.draw(g, this.overlayCommand, this.softRight, this.command);
         return;
      }

      super.paintList(g);
   }

   public final void updateOverlay() {
      // The highlight handles overlay commands only when the overlay is active and the mode is not
      // 0.
      if(Overlay.active && GameUI.mode != 0) {
         GameUI.highlight.update(this.overlayCommand, this.softRight, this.command);
      } else {
         super.updateOverlay();
      }
   }

   public final void onUpdate() {
      // The screen underneath keeps updating while the list covers it.
      if(this.previousScreen != null) {
         this.previousScreen.onUpdate();
      }

      Scrollbar.get().setPosition(Scroller.scrollY, Scroller.scrollX);
   }

   /**
    * Branches on the listType field, which parseData sets before calling. Only the friend list
    * (type 0) is stored as cachedFriends and triggers pendingAction.
    */
   private void setEntries(int listType, Vector entries, BaseCanvas previousScreen) {
      if(GameUI.currentScreen != getInstance()) {
         this.previousScreen = previousScreen;
      }

      switch(this.listType) {
      case 0:
         reloading = true;
         cachedFriends = entries;
         if(pendingAction == 1) {
            GameEngine.getInstance();
            GameEngine.switchTo(GameEngine.pendingState);
         } else if(pendingAction == 2) {
            reloading = false;
            GameUI.closeScreen();
            EventQueue.get().setMode(1);
         } else if(GameUI.currentScreen != this) {
            this.onShow();
         }

         pendingAction = 0;
         break;
      default:
         break;
      }

      listItems = null;
      listItems = entries;
      // Avatar rows need no reset; friend entries are reset and refreshed on each new load.
      if(this.listType != 5) {
         for(int j = 0; j < listItems.size(); ++j) {
            FriendEntry friendEntry = (FriendEntry)listItems.elementAt(j);
            friendEntry.reset();
            friendEntry.refresh();
         }
      }

      // A new list always starts at its first row with the close command.
      this.selectedIndex = 0;
      this.command = this.defaultCommand;
      this.layoutList();
   }

   /**
    * With no friend cache loaded, this closes and navigates back. With chooseRecipient set, the right
    * key becomes select action 4, and the next parse does not replace it.
    */
   public final void showFriendList(boolean chooseRecipient) {
      this.listType = 0;
      if(cachedFriends == null) {
         GameUI.closeScreen();
         Navigator.get().back();
      } else {
         // The screen shown before loading becomes the return target.
         this.previousScreen = GameUI.currentScreen;
         this.loadFromCache(friendListKey);
         if(GameUI.currentScreen != this) {
            this.onShow();
         }
      }

      if(chooseRecipient) {
         this.suppressDefault = true;
         this.rightCommand = new MenuItem(ResourceIds.selectLabel, 4);
         if(GameUI.mode == 0) {
            this.softRight = this.rightCommand;
         }
      }

   }

   /**
    * Linear scan of cachedFriends that returns the first entry with that id, or null. It throws
    * NullPointerException after clearCache, because cachedFriends is then null.
    */
   public static FriendEntry findFriendById(int friendId) {
      int count = cachedFriends.size();

      for(int i = 0; i < count; ++i) {
         FriendEntry friend = (FriendEntry)cachedFriends.elementAt(i);
         if(friend.friendId == friendId) {
            return friend;
         }
      }

      return null;
   }

   /**
    * Pending UI state is cleared even when the key has no data.
    */
   public final boolean loadFromCache(String key) {
      byte[] data = (byte[])cache.get(key);
      GameUI.clearPending();
      if(data == null) {
         return false;
      } else {
         this.parseData(data, key);
         return true;
      }
   }

   /**
    * The layout is a UTF title, an int id, a type byte, a rights byte and a short count, then
    * count rows, then an action count byte followed by (byte id, UTF label) pairs.
    */
   public final void parseData(byte[] data, String key) {
      DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
      // Bytes that end too soon leave the list as it was, with its own type.
      int oldType = this.listType;

      try {
         String[] labels = null;
         byte[] itemIds = null;
         String title = dis.readUTF();
         int id = dis.readInt();
         byte type = dis.readByte();
         byte rights = dis.readByte();
         short count = dis.readShort();
         Vector entries = new Vector();
         int i;
         FriendEntry entry;
         // Type 0 rows hold a short id, a UTF name and a UTF label; the label width is measured
         // once here for paintList's scrolling.
         if(type == 0) {
            this.listType = 5;

            for(i = 0; i < count; ++i) {
               AvatarRow row = new AvatarRow();
               row.id = dis.readShort();
               row.name = dis.readUTF();
               row.label = dis.readUTF();
               row.width = GameUI.textFont.measure(row.label);
               entries.addElement(row);
            }
         } else {
            this.listType = 6;

            // Friend rows hold a badge count byte, that many short badge ids, an int friend id and
            // a short icon id. Only the friend-list key adds two more short icon ids, then come a
            // UTF name and a UTF status, so the key must match the way the bytes were written.
            for(i = 0; i < count; ++i) {
               entry = new FriendEntry();
               entry.flags = 0;
               byte numBadges = dis.readByte();
               entry.badges = new Vector();

               for(int j = 0; j < numBadges; ++j) {
                  entry.addBadge(new ItemRef(dis.readShort()));
               }

               entry.friendId = dis.readInt();
               entry.iconId = dis.readShort();
               if(key.equals(friendListKey)) {
                  entry.secondIconId = dis.readShort();
                  entry.thirdIconId = dis.readShort();
               }

               entry.name = dis.readUTF();
               entry.status = dis.readUTF();
               entries.addElement(entry);
            }
         }

         byte numActions = dis.readByte();
         if(numActions > 0) {
            labels = new String[numActions];
            itemIds = new byte[numActions];

            for(i = 0; i < numActions; ++i) {
               itemIds[i] = dis.readByte();
               labels[i] = dis.readUTF();
            }
         }

         // The friend-list key forces type 0 so setEntries caches the rows and handles
         // pendingAction.
         if(key.equals(friendListKey)) {
            this.listType = 0;
         }

         getInstance().setEntries(this.listType, entries, GameUI.currentScreen);
         this.title = title;
         this.refreshTitle();
         if(GameUI.currentScreen != this) {
            this.onShow();
         }

         this.overlayCommand = null;
         // The options command exists only when the data carried actions; it keeps the id, the
         // rights and the action table.
         if(numActions > 0) {
            this.overlayCommand = new MenuItem(ResourceIds.optionsLabel, new FriendDetailAction(this, key, labels, id, rights, itemIds));
         }

         // Without suppression, the friend list opens the selected friend through action 0, and
         // other lists get a page action built from the header id and rights.
         if(!this.suppressDefault) {
            if(key.equals(friendListKey)) {
               this.rightCommand = new MenuItem(ResourceIds.openLabel, 0);
               if(GameUI.mode == 0) {
                  this.softRight = this.rightCommand;
               }
            } else if(!this.suppressDefault) {
               this.rightCommand = new MenuItem(ResourceIds.selectLabel, new FriendPageAction(this, id, rights));
               if(GameUI.mode == 0) {
                  this.softRight = this.rightCommand;
               }
            }
         }

         // Suppression lasts for one parse only.
         this.suppressDefault = false;
      } catch (IOException e) {
         this.listType = oldType;
         e.printStackTrace();
      }

   }

   /**
    * Action 1 closes and falls through to 2, which does nothing. Action 4 reads cachedFriends
    * rather than listItems and relies on selectedIndex lying within it.
    */
   public final void handleAction(int id, int param) {
      switch(id) {
      case 0:
         // Guards against an empty list or a stale selection.
         if(this.selectedIndex >= 0 && this.selectedIndex < listItems.size()) {
            FriendEntry friend = (FriendEntry)listItems.elementAt(this.selectedIndex);
            AudioPlayer.getInstance().open(friend.friendId, friend.name);
            AudioPlayer.getInstance().open(this.previousScreen);
         }
         break;
      case 1:
         this.softRight = null;
         this.command = null;
         this.overlayCommand = null;
         // The list is dropped so refreshTitle skips layout until new entries arrive.
         listItems = null;
         GameUI.listPanel.visible = false;
         if(this.previousScreen != null) {
            this.previousScreen.onShow();
         } else {
            GameEngine.getInstance().onShow();
         }
      case 2:
         break;
      case 3:
         // Assumes the shown list holds FriendEntry rows and has a valid selection.
         FriendEntry friendEntry = (FriendEntry)listItems.elementAt(getInstance().selectedIndex);
         EventQueue.get().select(friendEntry.friendId);
         GameUI.closeScreen();
         break;
      case 4:
         GameUI.closeScreen();
         FriendEntry friend = (FriendEntry)cachedFriends.elementAt(this.selectedIndex);
         Inventory.getInstance().use(friend.friendId, true);
      }

   }

   public final void setRightCommand() {
      // Action 3 sends the selected friend's id to the event queue.
      this.rightCommand = new MenuItem(ResourceIds.selectLabel, 3);
      if(GameUI.mode == 0) {
         this.softRight = this.rightCommand;
      }

   }

   public final void handleKey(int keyCode, int gameKey) {
      // Key code 50 goes back; any other key is ignored.
      switch(keyCode) {
      case 50:
         Navigator.get().back();
      default:
      }
   }

   /**
    * Afterwards showFriendList closes and navigates back until the cache is reloaded.
    */
   public static void clearCache() {
      cache.remove(friendListKey);
      cachedFriends = null;
   }

   /**
    * Static accessor that lets other classes in the package read the flag.
    */
   static boolean isSuppressDefault(FriendList list) {
      return list.suppressDefault;
   }
}
