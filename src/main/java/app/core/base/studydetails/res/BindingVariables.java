package app.core.base.studydetails.res;

/**
 * Binding variables of the study details activity layout.
 */
public final class BindingVariables {
    public static final int globalObservable = 1;
    public static final int item = 307;
    public static final int observable = 314;
    public static final int viewObservable = 316;
    /** The search screens' title and result rows (the flow's mapper table numbers title 93). */
    public static final int title = 93;
    public static final int position = 308;
    public static final int itemClickSubject = 309;
    public static final int callToAction = 310;

    private BindingVariables() {
    }
}
