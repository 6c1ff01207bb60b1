package app.shared.core.addresscontact;

/**
 * Binding variable ids of the address, accommodation and contact details layouts. The feature's
 * binder mapper names the activity layout's variable "global" (57).
 */
public class BindingIds {
    public static final int globalObservable = 57;
}
