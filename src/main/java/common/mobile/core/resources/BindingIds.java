package common.mobile.core.resources;

/** Binding variable ids of the extend address screens and mailing messages (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
