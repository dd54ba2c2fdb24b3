package Pooh;

import java.util.Vector;

class LineSplitter {

    // =====================================================================
    // Static: split a string by newlines
    // =====================================================================
    public static Vector splitLines(String text) {
        // Splits on '\n' only and drops empty lines, so "a\n\nb\n" gives "a" and "b"; null text
        // throws.
        Vector lines = new Vector();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char ch;
            if ((ch = text.charAt(i)) == '\n') {
                if (buffer.length() > 0) {
                    lines.addElement(buffer.toString());
                }
                buffer.setLength(0);
            } else {
                buffer.append(ch);
            }
        }
        if (buffer.length() > 0) {
            lines.addElement(buffer.toString());
        }
        return lines;
    }
}
