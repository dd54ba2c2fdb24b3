package Pooh;

import java.util.Calendar;

public final class emgamenugio2 extends emgamenugio3 {

    /**
     * Hour is padded to two digits after a leading space. The colon shows only on even seconds, so
     * it blinks. Minutes are zero-padded. Example: 9:05 gives " 09:05" or " 09 05", always six
     * characters.
     */
    public static String currentTimeText() {
        Calendar cal = Calendar.getInstance();
        return (cal.get(Calendar.HOUR_OF_DAY) < 10 ? " 0" : " ")
                + cal.get(Calendar.HOUR_OF_DAY)
                + (cal.get(Calendar.SECOND) % 2 == 0 ? ":" : " ")
                + (cal.get(Calendar.MINUTE) < 10 ? "0" : "") + cal.get(Calendar.MINUTE);
    }
}
