package common.app.shared.res;

/** Binding variable ids of the sharer's gender screen (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
