/*
 * Moves the map screen's selection among slots 0 to 7 by reading four key flags in the fixed order
 * 8, 2, 6, 4, so only the first held one counts. Each chain maps the current slot to a neighbour
 * and leaves unlisted slots where they are.
 */
package Pooh;

final class CursorKeyHandler
  implements Action
{
  public final void execute()
  {
    int selected = MapScreen.getInstance().selectedIndex;
    if (GameState.keyPressed[8]) {
      // Because these are else-ifs, there is one hop per call: with key 8, slot 2 goes to 7 and
      // does not continue to a further slot.
      if (selected == 0) selected = 5; else if (selected == 1) selected = 4; else if (selected == 3) selected = 6; else if (selected == 2) selected = 7; else if (selected == 4) selected = 7;
      // The screen is marked dirty while the key is held, even for a slot with no mapping that
      // stays put.
      MapScreen.getInstance().dirty = true;
    }
    else if (GameState.keyPressed[2]) {
      if (selected == 4) selected = 1; else if (selected == 5) selected = 0; else if (selected == 6) selected = 3; else if (selected == 7) selected = 4; else if (selected == 3) selected = 0;
      MapScreen.getInstance().dirty = true;
    }
    else if (GameState.keyPressed[6]) {
      if (selected == 0) selected = 3; else if (selected == 1) selected = 2; else if (selected == 3) selected = 4; else if (selected == 4) selected = 2; else if (selected == 6) selected = 7; else if (selected == 5) selected = 3;
      MapScreen.getInstance().dirty = true;
    }
    else if (GameState.keyPressed[4]) {
      if (selected == 1) selected = 3;
      else if (selected == 2) selected = 1;
      else if (selected == 3) selected = 0;
      else if (selected == 6) selected = 5;
      else if (selected == 7) selected = 6; else if (selected == 4) selected = 3;
      MapScreen.getInstance().dirty = true;
    }
    // The slot is written back only when dirty, which is true after any of the four keys or when
    // the screen was already dirty.
    if (MapScreen.getInstance().dirty) MapScreen.getInstance().selectedIndex = selected;
  }
}
