package app.common.core.resources;

/** Binding variable ids of the other phone screen (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    public static final int variable = 307;
    private BindingIds() {
    }
}
