package au.gov.welsarix.resources;

/** Binding variable ids of the e-mail address and e-mail reminder screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
