/*
 * Opens a screen of twelve numbered entries, bound in order to emgahd1 through emgahd12. Picking
 * one opens that entry's start/stop menu for its own half-second repeat loop.
 */
package Pooh;

import java.util.Vector;

final class emgahanhdong implements Action {

    public void execute() {
        Vector items = new Vector();
        // Each label is the entry's number and the second text is empty. Adding an entry here also
        // needs its own menu action class and loop class.
        items.addElement(new emgacx("1", "", new emgahd1()));
        items.addElement(new emgacx("2", "", new emgahd2()));
        items.addElement(new emgacx("3", "", new emgahd3()));
        items.addElement(new emgacx("4", "", new emgahd4()));
        items.addElement(new emgacx("5", "", new emgahd5()));
        items.addElement(new emgacx("6", "", new emgahd6()));
        items.addElement(new emgacx("7", "", new emgahd7()));
        items.addElement(new emgacx("8", "", new emgahd8()));
        items.addElement(new emgacx("9", "", new emgahd9()));
        items.addElement(new emgacx("10", "", new emgahd10()));
        items.addElement(new emgacx("11", "", new emgahd11()));
        items.addElement(new emgacx("12", "", new emgahd12()));
        MenuScreen.show(items);
    }
}
