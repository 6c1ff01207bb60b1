package common.app.core.resources;

/** Binding variable ids of the review and submit screen (address, accommodation and contact details). */
public final class BindingIds {
    public static final int observable = 314;
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
