/*
 * Reports a key press as an int; BACK and MENU give the codes, though any int is accepted.
 */
package au.gov.welsarix.elvinor.common.events;

public class KeyPressedEvent extends Event {
    public static final int MENU = 2;
    public static final int BACK = 1;

    private int key;

    public KeyPressedEvent(int key) {
        this.key = key;
    }

    public int getKey() {
        return this.key;
    }
}
