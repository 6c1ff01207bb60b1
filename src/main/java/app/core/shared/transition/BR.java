package app.core.shared.transition;

/**
 * Binding variable ids of the transition-to-jobseeker layouts. The feature's binder mapper names
 * the activity layout's variable "model" (71); the screens bind "observable" or "viewObservable".
 */
public class BR {
    public static final int _all = 0;
    public static final int globalObservable = 71;
    public static final int observable = 72;
    public static final int viewObservable = 73;
}
