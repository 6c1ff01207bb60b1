/*
 * Data-free event; send creates one and calls its inherited post.
 */
package au.gov.welsarix.elvinor.pch.events;

public class GetSessionDataEvent extends AbstractPchEvent {
    public static void send() {
        new GetSessionDataEvent().post();
    }
}
