package Pooh;

final class CursorKeyHandler
  implements Action
{
  public final void execute()
  {
    // Each key maps the selected slot to a neighbour by a fixed table, and slots missing from a
    // key's table stay put. dirty is set even when nothing changed.
    int old = MapScreen.getInstance().selectedIndex;
    if (GameState.keyPressed[8]) {
      if (old == 0) old = 5; else if (old == 1) old = 4; else if (old == 3) old = 6; else if (old == 2) old = 7; else if (old == 4) old = 7;
      MapScreen.getInstance().dirty = true;
    }
    else if (GameState.keyPressed[2]) {
      if (old == 4) old = 1; else if (old == 5) old = 0; else if (old == 6) old = 3; else if (old == 7) old = 4; else if (old == 3) old = 0;
      MapScreen.getInstance().dirty = true;
    }
    else if (GameState.keyPressed[6]) {
      if (old == 0) old = 3; else if (old == 1) old = 2; else if (old == 3) old = 4; else if (old == 4) old = 2; else if (old == 6) old = 7; else if (old == 5) old = 3;
      MapScreen.getInstance().dirty = true;
    }
    else if (GameState.keyPressed[4]) {
      if (old == 1) old = 3;
      else if (old == 2) old = 1;
      else if (old == 3) old = 0;
      else if (old == 6) old = 5;
      else if (old == 7) old = 6; else if (old == 4) old = 3;
      MapScreen.getInstance().dirty = true;
    }
    if (MapScreen.getInstance().dirty) MapScreen.getInstance().selectedIndex = old;
  }
}
