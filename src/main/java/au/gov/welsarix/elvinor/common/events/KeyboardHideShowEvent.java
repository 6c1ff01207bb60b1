package au.gov.welsarix.elvinor.common.events;

/**
 * Used to indicate that the on screen keyboard has been hidden or shown. This event is sticky, so events are sent both when the keyboard is
 * hidden or shown.
 *
 */
public class KeyboardHideShowEvent extends Event {
    private final boolean keyboardHidden;

    /**
     * Private, so every instance comes from the two senders below and is always posted sticky.
     */
    private KeyboardHideShowEvent(boolean keyboardHidden) {
        this.keyboardHidden = keyboardHidden;
    }

    public static void sendKeyboardHiddenEvent() {
        (new KeyboardHideShowEvent(true)).postSticky();
    }

    public static void sendKeyboardShownEvent() {
        (new KeyboardHideShowEvent(false)).postSticky();
    }

    public boolean isKeyboardHidden() {
        return keyboardHidden;
    }

    /**
     * Always the inverse of isKeyboardHidden; there is no separate state.
     */
    public boolean isKeyboardVisible() {
        return !keyboardHidden;
    }
}
