package common.lib.core.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Background colours of the message boxes, by kind of message. */
public final class MessageType {
    public static final int standard = R.color.rei_message_standard;

    private MessageType() {
    }
}
