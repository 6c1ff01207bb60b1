package generated.app.module.resources;

/** Binding variable ids of the mailing options, overseas address and end date screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
