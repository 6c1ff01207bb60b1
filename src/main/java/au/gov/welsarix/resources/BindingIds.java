package au.gov.welsarix.resources;

/** Binding variable ids of the e-mail address, e-mail reminder and fax screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
