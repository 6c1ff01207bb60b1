package app.base.common.res;

/** Binding variable ids of the paying for accommodation introduction (address, accommodation and contact details). */
public final class BindingIds {
    public static final int PAGE_MODEL = 316;
    private BindingIds() {
    }
}
