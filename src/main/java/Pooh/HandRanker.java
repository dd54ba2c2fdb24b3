/*
 * Sorts card bytes and classifies a sorted hand into a combination code, comparing ranks obtained
 * by integer division by 4.
 */
package Pooh;

public final class HandRanker
{
  /**
   * Exchange sort, ascending and in place, with O(n^2) compares.
   */
  public static void sortBytes(byte[] array)
  {
    for (int i = 0; i < array.length - 1; i++)
      for (int j = i + 1; j < array.length; j++)
        if (array[i] > array[j]) {
          byte b = array[i];
          array[i] = array[j];
          array[j] = b;
        }
  }

  // A card's rank is its value / 4.
  public static byte classifyHand(byte[] cards)
  {
    // Expects the cards sorted ascending, as sortBytes leaves them, because the run checks compare
    // neighbours. The codes are 0 single, 2 pair, 3 triple, 4 and 5 for three and four consecutive
    // pairs, 6 four of a kind, 1 run, and -1 for anything else, including an empty array.
    if (cards.length == 1)
      return 0;
    if ((cards.length == 2) && (cards[0] / 4 == cards[1] / 4))
      return 2;
    if ((cards.length == 3) && (cards[0] / 4 == cards[1] / 4) && 
      (cards[1] / 4 == cards[2] / 4))
      return 3;

    // Three consecutive pairs
    boolean isStraight = cards.length == 6;
    if (isStraight) {
      for (int i = 1; i < cards.length; i++) {
        // Odd positions must match their left neighbour and even positions must be one rank above
        // it: {12,13,16,17,20,21} gives ranks 3,3,4,4,5,5 and returns 4.
        if ((i % 2 == 1) && (cards[(i - 1)] / 4 != cards[i] / 4)) { isStraight = false; break; }
        if ((i % 2 == 0) && (cards[(i - 1)] / 4 != cards[i] / 4 - 1)) { isStraight = false; break; }
      }
    }
    if (isStraight) return 4;
    // Four consecutive pairs
    isStraight = cards.length == 8;
    if (isStraight) {
      for (int i = 1; i < cards.length; i++) {
        if ((i % 2 == 1) && (cards[(i - 1)] / 4 != cards[i] / 4)) { isStraight = false; break; }
        if ((i % 2 == 0) && (cards[(i - 1)] / 4 != cards[i] / 4 - 1)) { isStraight = false; break; }
      }
    }
    if (isStraight) return 5;
    if ((cards.length == 4) && (cards[0] / 4 == cards[1] / 4) && 
      (cards[1] / 4 == cards[2] / 4) && (cards[2] / 4 == cards[3] / 4))
      return 6;
    // Run of consecutive ranks that does not end on rank 12
    isStraight = true;
    if (cards.length >= 3) {
      for (int i = 1; i < cards.length; i++) {
        if (cards[(i - 1)] / 4 != cards[i] / 4 - 1) { isStraight = false; break; }
      }
      if (cards[(cards.length - 1)] / 4 == 12) isStraight = false;
    } else {
      isStraight = false;
    }if (isStraight) return 1;
    return -1;
  }
}
