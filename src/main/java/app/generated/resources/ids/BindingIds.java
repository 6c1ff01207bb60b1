package app.generated.resources.ids;

/** Binding variable ids of the address summary and address location screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int observable = 314;
    private BindingIds() {
    }
}
