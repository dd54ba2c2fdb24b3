/*
 * Closes the menus, writes the LOGOUT message, closes the connection, then puts a logged-out
 * notice in the message box.
 */
package Pooh;

/**
 * Logs out and closes the connection.
 */
final class LogoutAction implements Action {

    public final void execute() {
        GameState.closeMenu();
        Messenger.getInstance().write(Messenger.LOGOUT);
        Connection.getInstance().close();
        GameState.show("\u0110\u00e3 \u0111\u0103ng xu\u1ea5t");
    }
}
