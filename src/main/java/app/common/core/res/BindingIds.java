package app.common.core.res;

/** Binding variable ids of the Australian address screen (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
