/*
 * Carries one flag saying whether back acts as cancel; the private constructor means it is only
 * created and posted through send.
 */
package au.gov.welsarix.elvinor.pch.events;

public class BackIsCancelEvent extends AbstractPchEvent {
    private final boolean backIsCancel;

    private BackIsCancelEvent(boolean backIsCancel) {
        this.backIsCancel = backIsCancel;
    }

    public static void send(boolean backIsCancel){
        new BackIsCancelEvent(backIsCancel).post();
    }

    public boolean isBackCancel() {
        return backIsCancel;
    }
}
