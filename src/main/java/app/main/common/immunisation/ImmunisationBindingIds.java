package app.main.common.immunisation;

/** Binding variable ids of the immunisation screens. */
public final class ImmunisationBindingIds {
    public static final int observable = 314;
    public static final int viewObservable = 316;

    private ImmunisationBindingIds() {
    }
}
