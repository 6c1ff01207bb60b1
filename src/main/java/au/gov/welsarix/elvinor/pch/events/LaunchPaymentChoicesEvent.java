/*
 * A payload-free event whose static helper creates an instance and posts it as sticky.
 */
package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class LaunchPaymentChoicesEvent extends Event {
    public static void sendSticky() {
        LaunchPaymentChoicesEvent evt = new LaunchPaymentChoicesEvent();
        evt.postSticky();
    }
}
