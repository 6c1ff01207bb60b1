package common.ui.library.resources;

/** Binding variable ids of the work phone and silent number screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
