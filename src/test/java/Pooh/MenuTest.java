package Pooh;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    @BeforeClass
    public static void boot() throws Exception {
        Game.start();
    }

    @Test
    public void softKeyOpensUtilityMenu() throws Exception {
        GameState.closeMenu();
        Game.press(GameState.KEY_SOFT_LEFT);
        assertEquals("Ti\u1ec7n \u00edch|Menu VIP|Auto Chat|Auto Kiss|\u0110\u0103ng xu\u1ea5t|Chuy\u1ec3n nh\u00e2n v\u1eadt",
                Game.labels());
        Game.choose("Chuy\u1ec3n nh\u00e2n v\u1eadt");
        Game.next(Messenger.SWITCH_CHARACTER);
    }
}
