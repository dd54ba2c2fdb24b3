package Pooh;

/**
 * Step run on every frame by MapScreen.update while it is set as the handler.
 */
public interface Action
{

	/**
	 * Executes this action.
	 */
	void execute();
}
