/*
 * Posts an outstanding amount as an unparsed string; send builds and posts in one call, so no
 * instance exists that has not been posted.
 */
package au.gov.welsarix.elvinor.myo.events;

public class OutstandingBalanceEvent extends AbstractMyoEvent {
    private final String outstandingAmount;

    public static void send(String outstandingAmount) {
        new OutstandingBalanceEvent(outstandingAmount).post();
    }

    private OutstandingBalanceEvent(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public String getOutstandingAmount() {
        return outstandingAmount;
    }
}
