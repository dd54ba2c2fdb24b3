/*
 * An Action whose menuType picks what execute does: show a submenu of icon screens, show a
 * two-item toggle menu, or apply a randomly chosen tool. The private constructors set menuType and
 * are reached through the static builders and through execute itself, which nest further GameMenu
 * instances as menu actions. The static builders add fixed items to a menu vector that the caller
 * supplies.
 */
package Pooh;

import java.util.Vector;

public final class GameMenu implements Action {

   private int menuType;
   private GameEngine owner;
   /**
    * Holds eleven keys, but case 5 only ever matches the first ten.
    */
   private static int[] actionKeys = new int[]{1, 8, 7, 15, 3, 13, 14, 11, 2, 5, 17};


   /**
    * viewId is not stored, and menuType is always 0 here, which is the selling submenu.
    */
   private GameMenu(GameEngine owner, int viewId) {
      this.owner = owner;
      this.menuType = 0;
   }

   /**
    * Four items go to the front at positions 0 to 3, then Menus.arrange runs, then two items are
    * appended. The same vector is returned.
    */
   public static Vector buildUtilityMenu(Vector menu) {
      menu.insertElementAt(new MenuItem("Ti\u1ec7n \u00edch", new emgatienich()), 0);
      menu.insertElementAt(new MenuItem("Menu VIP", new emgamenuvip()), 1);
      menu.insertElementAt(new MenuItem("Auto Chat", new AutoChatMenu()), 2);
      menu.insertElementAt(new MenuItem("Auto Kiss", new GameMenu(3)), 3);
      Menus.arrange(menu, 1);
      menu.addElement(new MenuItem("\u0110\u0103ng xu\u1ea5t", new LogoutAction()));
      menu.addElement(new MenuItem("Chuy\u1ec3n nh\u00e2n v\u1eadt", new SwitchCharacterAction()));
      return menu;
   }

   public static void buildFarmMenu(Vector menu) {
      menu.addElement(new MenuItem("Ch\u0103m s\u00f3c", new CareMenu()));
      menu.addElement(new MenuItem("N\u00f4ng tr\u1ea1i", new GameMenu(1)));
      menu.addElement(new MenuItem("V\u1eadt nu\u00f4i", new GameMenu(2)));
      menu.addElement(new MenuItem("C\u1eeda h\u00e0ng", new ShopAction()));
      // Numeric action 20 rather than an Action object.
      menu.addElement(new MenuItem(ResourceIds.moreLabel, 20));
      menu.addElement(new MenuItem("\u0110\u0103ng xu\u1ea5t", new LogoutAction()));
      menu.addElement(new MenuItem("Chuy\u1ec3n nh\u00e2n v\u1eadt", new SwitchCharacterAction()));
   }

   /**
    * menuType becomes the branch chosen in execute.
    */
   private GameMenu(int menuType) {
      this.menuType = menuType;
   }

   public final void execute() {
      switch(this.menuType) {
      case 0:
         Vector subMenu = new Vector();
         subMenu.addElement(new MenuScreen("money.png", "B\u00e1n h\u1ebft", new SellAction(-1)));
         subMenu.addElement(new MenuScreen("chick.png", "B\u00e1n g\u00e0", new SellAction(50)));
         subMenu.addElement(new MenuScreen("fish.png", "B\u00e1n c\u00e1", new SellAction(54)));
         MenuScreen.show(subMenu);
         return;
      case 1:
         Vector farmMenu = new Vector();
         farmMenu.addElement(new MenuScreen("cookie_chocolate.png", "B\u00f3n ph\u00e2n", new FertilizeAction(-1)));
         farmMenu.addElement(new MenuScreen("cart.png", "Thu ho\u1ea1ch", new HarvestAction()));
         farmMenu.addElement(new MenuScreen("tree.png", "Gieo h\u1ea1t", new SowAction()));
         MenuScreen.show(farmMenu);
         return;
      case 2:
         Vector animalMenu = new Vector();
         animalMenu.addElement(new MenuScreen("vac.png", "B\u01a1m thu\u1ed1c", new SprayAction()));
         // Nests a selling submenu (menuType 0) that shares this owner.
         animalMenu.addElement(new MenuScreen("money.png", "B\u00e1n", new GameMenu(this.owner, 0)));
         MenuScreen.show(animalMenu);
         return;
      case 5:
         // tries up to 100 random picks until one matches one of the first ten keys
         for(int attempt = 0; attempt < 100; ++attempt) {
            for(int keyIndex = 0; keyIndex < 10; ++keyIndex) {
               // A fresh random number is drawn for each key, so there can be up to 1000 draws; if
               // none match, nothing is applied.
               if(MathUtil.random(18) == actionKeys[keyIndex]) {
                  Tools.get().apply(actionKeys[keyIndex], -1);
                  // Raising both counters to their limits ends both loops, so at most one tool is
                  // applied.
                  keyIndex = 10;
                  attempt = 100;
               }
            }
         }

         return;
      case 3:
         Vector menu = new Vector();
         // Only the item that flips the current state is offered.
         if(!AutoKiss.enabled) {
            menu.addElement(new MenuItem("B\u1eadt", new AutoKiss(true)));
         } else {
            menu.addElement(new MenuItem("T\u1eaft", new AutoKiss(false)));
         }

         menu.addElement(GameState.backItem);
         GameState.showMenu("Auto Kiss", menu);
         return;
      case 4:
         Vector autoChatMenu = new Vector();
         autoChatMenu.addElement(new MenuItem("B\u1eadt/T\u1eaft Auto Chat", new AutoChatAction(1)));
         // The second item's label and action code (2 or 3) depend on AutoChat.saved.
         if(!AutoChat.saved) {
            autoChatMenu.addElement(new MenuItem("\u0110\u1ed5i n\u1ed9i dung", new AutoChatAction(2)));
         } else {
            autoChatMenu.addElement(new MenuItem("L\u01b0u n\u1ed9i dung", new AutoChatAction(3)));
         }

         autoChatMenu.addElement(GameState.backItem);
         GameState.showMenu("Auto Chat", autoChatMenu);
      }

   }

   public static String getCurrentName() {
      return GameUI.menu.current.getName();
   }

   /**
    * The opened menu becomes the previous menu right away.
    */
   public static void openMenu(String title, Action action) {
      GameUI.menu.open(title, action, 1);
      GameUI.previousMenu = GameUI.menu;
   }
}
