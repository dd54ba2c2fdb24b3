/*
 * Plain data holder for one ranked row, with text fields and an item vector.
 */
package Pooh;

import java.util.Vector;

public final class ListEntry {
   public int rank;
   public String nickname;
   public String message;
   public String location;
   public String status;
   public String avatarUrl;
   public Vector items;
}
