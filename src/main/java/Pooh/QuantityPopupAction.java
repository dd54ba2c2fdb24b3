/*
 * Opens a menu with a quantity prompt holding a NumberInput preset to the stored amount.
 */
package Pooh;

final class QuantityPopupAction
  implements Action
{
  private int amount;

  public QuantityPopupAction(int amount)
  {
    this.amount = amount;
  }

  public final void execute()
  {
    GameMenu.openMenu("S\u1ed1 l\u01b0\u1ee3ng: ", new NumberInput(this.amount, -1));
  }
}
