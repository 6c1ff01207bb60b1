package au.gov.welsarix.lib.ppe;

/**
 * Binding property ids of the PPE module. The numbers are the module's binder mapper table's;
 * the two variables the table doesn't list follow it.
 */
public final class BR {
    public static final int _all = 0;
    public static final int busy = 4;
    public static final int closeButton = 11;
    public static final int colour = 12;
    public static final int finishButton = 24;
    public static final int helpText = 27;
    public static final int label = 39;
    public static final int visibility = 103;
    public static final int buttonAction = 108;
    public static final int text = 107;
    public static final int viewObservable = 105;
    public static final int globalObservable = 106;

    private BR() {
    }
}
