/*
 * Posts a single flag, true when a JavaScript interaction is starting and false otherwise, created
 * only through send.
 */
package au.gov.welsarix.elvinor.pch.events;

public class JavaScriptInteractionEvent extends AbstractPchEvent {

    private final boolean starting;

    private JavaScriptInteractionEvent(boolean starting) {
        this.starting = starting;
    }

    public static void send(boolean starting) {
        (new JavaScriptInteractionEvent(starting)).post();
    }

    public boolean isStarting() {
        return starting;
    }
}
