package generated.aac.module.binding;

/** Binding variable ids of the living circumstances screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
