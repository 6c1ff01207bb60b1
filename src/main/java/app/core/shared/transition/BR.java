package app.core.shared.transition;

/**
 * Binding variable ids of the transition-to-jobseeker layouts. The feature's binder mapper names
 * the activity layout's variable "model" (71).
 */
public class BR {
    public static final int _all = 0;
    public static final int globalObservable = 71;
}
