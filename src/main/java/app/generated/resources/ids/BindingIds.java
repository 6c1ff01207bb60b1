package app.generated.resources.ids;

/** Binding variable ids of the address summary, address location and start date screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int observable = 314;
    private BindingIds() {
    }
}
