package app.common.modules.aac;

/** Binding variable ids of the address, accommodation and contact details declaration. */
public final class BR {
    public static final int _all = 0;
    public static final int aacViewData = 315;
    private BR() {
    }
}
