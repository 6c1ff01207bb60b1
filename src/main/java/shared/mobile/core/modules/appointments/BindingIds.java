package shared.mobile.core.modules.appointments;

/** Binding variables of the manage-appointments layouts. */
public final class BindingIds {
    public static final int variable = 316;

    private BindingIds() {
    }
}
